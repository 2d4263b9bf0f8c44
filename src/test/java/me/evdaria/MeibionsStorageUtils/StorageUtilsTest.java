/*
 * Checks that maps written by createDefaultFile or writeToFile load back equal through loadFile,
 * and that an empty file loads as null while missing, directory or unwritable targets throw
 * IOException.
 */
package me.evdaria.MeibionsStorageUtils;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StorageUtilsTest {
    /**
     * Each test gets a fresh directory, which is removed afterward.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void createDefaultFileMakesParents() throws IOException {
        // Directories a and b don't exist yet, so this passes only if parents get created.
        File f = new File(tmp.getRoot(), "a/b/c.yml");
        Map<String, Object> d = Collections.singletonMap("k", 1);
        StorageUtils.createDefaultFile(f, d);
        assertEquals(d, StorageUtils.loadFile(f));
    }

    @Test
    public void writeToFileReplaces() throws IOException {
        File f = tmp.newFile();
        StorageUtils.writeToFile(f, Collections.singletonMap("old", "x"));
        Map<String, Object> d = Collections.singletonMap("new", "y");
        // Equality holds only if the second write replaces the first rather than extending it.
        StorageUtils.writeToFile(f, d);
        assertEquals(d, StorageUtils.loadFile(f));
    }

    @Test
    public void errorPaths() throws Exception {
        assertNull(StorageUtils.loadFile(tmp.newFile()));
        File none = new File(tmp.getRoot(), "none");
        assertThrows(IOException.class, () -> StorageUtils.loadFile(none));
        assertThrows(IOException.class,
                () -> StorageUtils.writeToFile(tmp.getRoot(), Collections.emptyMap()));
        // On Linux, /dev/full fails every write for lack of space.
        assertThrows(IOException.class,
                () -> StorageUtils.writeToFile(new File("/dev/full"), Collections.emptyMap()));
    }
}
