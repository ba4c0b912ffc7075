/*
 * Keeps the event cache as text files of JSON lines, written and read with one shared Gson. write
 * appends or replaces one line per object, and readLines skips blank lines. readBaseFromFile uses
 * only the first line, while readBodyListFromFile turns every line into a Body. I/O errors are
 * logged and give an empty or partial result instead of an exception. Malformed JSON makes Gson
 * throw an unchecked exception, which PushEventUtils catches when it reads body files.
 */
package com.belderen.statistics.utils;

import com.belderen.statistics.model.Base;
import com.belderen.statistics.model.Body;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * The event cache on disk: one directory per session, a base.log with the Base record and body
 * files with one Body per line (JSON).
 */
public class FileUtils {
    private static final Gson GSON = new Gson();

    public static boolean isExist(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Writes obj as one JSON line into dir/fileName: replacing the file when overwrite is set,
     * else appending to it.
     */
    public static void write(String dir, String fileName, Object obj, boolean overwrite) {
        File folder = new File(dir);
        // Missing parent folders are created first; if that fails, the object is dropped after
        // logging.
        if (!folder.exists() && !folder.mkdirs()) {
            WLog.e("FileUtils", "cannot create " + dir);
            return;
        }
        // FileWriter's second argument means append, hence the negation: overwrite true truncates
        // the file. The text is encoded in the platform's default charset.
        try (Writer writer = new FileWriter(new File(folder, fileName), !overwrite)) {
            writer.write(GSON.toJson(obj));
            // The newline ends the record so the next append starts a new line, which readLines
            // relies on. Gson's compact output contains no newlines of its own.
            writer.write('\n');
        } catch (IOException e) {
            WLog.e("FileUtils", "write " + fileName, e);
        }
    }

    public static Base readBaseFromFile(String path) {
        List<String> lines = readLines(path);
        // Returns null for a missing or empty file; any later lines are ignored.
        return lines.isEmpty() ? null : GSON.fromJson(lines.get(0), Base.class);
    }

    public static List<Body> readBodyListFromFile(String path) {
        List<Body> bodies = new ArrayList<>();
        for (String line : readLines(path)) {
            // A single line Gson cannot parse throws and loses the whole list, not just that line.
            bodies.add(GSON.fromJson(line, Body.class));
        }
        return bodies;
    }

    public static File[] listFileInDir(String dir) {
        // Returns null, not an empty array, when dir is missing or is not a folder.
        return new File(dir).listFiles();
    }

    public static String[] listFileNameInDir(String dir) {
        return new File(dir).list();
    }

    /**
     * Children are deleted first because File.delete removes only empty folders. The method also
     * handles a plain file, whose listFiles is null, and it ignores failed deletes.
     */
    public static void deleteDirectory(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirectory(child);
            }
        }
        file.delete();
    }

    private static List<String> readLines(String path) {
        List<String> lines = new ArrayList<>();
        if (!isExist(path)) {
            return lines;
        }
        // FileReader uses the default charset, the same one FileWriter uses in write.
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    lines.add(line);
                }
            }
        } catch (IOException e) {
            WLog.e("FileUtils", "read " + path, e);
        }
        return lines;
    }
}
