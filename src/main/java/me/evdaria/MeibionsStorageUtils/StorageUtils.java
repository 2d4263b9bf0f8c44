/*
 * Reads and writes YAML maps on disk through SnakeYAML. createDefaultFile prepares directories and
 * the file, then hands off to writeToFile, so its data replaces any existing content; loadFile
 * reads such data back.
 */
package me.evdaria.MeibionsStorageUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class StorageUtils {

    public static void createDefaultFile(File file, Map<String, Object> defaultData) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // A false result for an already existing file is ignored, so the write below still
        // overwrites it.
        file.createNewFile();
        writeToFile(file,defaultData);
    }

    //load given file as a yaml map
    public static Map<String, Object> loadFile(File file) throws IOException {
        Yaml yaml = new Yaml();
        try (InputStream inputStream = Files.newInputStream(file.toPath())) {
            return yaml.load(inputStream);
        }
    }

    //method to write the given data to a file as yaml
    public static void writeToFile(File file, Map<String, Object> data) throws IOException {
        PrintWriter printWriter;
        try {
            printWriter = new PrintWriter(file);
        } catch (Exception err) {
            // Only the message of the opening error is kept.
            throw new IOException(err.getMessage());
        }
        Yaml yaml = new Yaml();
        try {
            yaml.dump(data, printWriter);
        } finally {
            printWriter.close();
        }
        // PrintWriter records write errors instead of throwing them, so this flag is the only sign
        // that the dump failed.
        if (printWriter.checkError()) {
            throw new IOException("Could not write " + file);
        }
    }
}
