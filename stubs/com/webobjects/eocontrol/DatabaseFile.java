// Stand-in for the application server and its database, which the client framework talks to and
// no registry serves: the model and the rows live in database.properties, read from the working
// directory when that file exists there, else the seed on the class path, and saved to the working
// directory.
//   <Entity>.class=<java class>     <Entity>.<key>=<type>     <Entity>.<id>.<key>=<value>
// A type is String, Number, Date (yyyy-MM-dd), another entity (to-one, stored as its id),
// <Entity>* (to-many, ids separated by spaces) or <Entity>.<key> (to-many that is not stored: the
// objects of <Entity> whose <key> is this object).
package com.webobjects.eocontrol;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.TreeSet;

final class DatabaseFile {
    static final String NAME = "database.properties";

    /** Entity name to its class name, or null for generic records. */
    final Map<String, String> classes = new TreeMap<>();
    /** Entity name to its keys and their types. */
    final Map<String, Map<String, String>> model = new TreeMap<>();
    /** Entity name to its rows by id, each row its keys and stored text. */
    final Map<String, TreeMap<Integer, Map<String, String>>> rows = new TreeMap<>();

    static DatabaseFile load() {
        File saved = new File(NAME);
        try (InputStream in = saved.exists() ? Files.newInputStream(saved.toPath())
                : DatabaseFile.class.getResourceAsStream("/" + NAME)) {
            if (in == null) {
                throw new IllegalStateException("no " + NAME + " in the working directory or on the class path");
            }
            Properties properties = new Properties();
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            DatabaseFile file = new DatabaseFile();
            for (String name : properties.stringPropertyNames()) {
                file.read(name, properties.getProperty(name));
            }
            return file;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void read(String name, String value) {
        String[] parts = name.split("\\.", 3);
        if (parts.length == 2 && parts[1].equals("class")) {
            classes.put(parts[0], value);
        } else if (parts.length == 2) {
            model.computeIfAbsent(parts[0], entity -> new TreeMap<>()).put(parts[1], value);
        } else if (parts.length == 3) {
            row(parts[0], Integer.parseInt(parts[1])).put(parts[2], value);
        }
    }

    TreeMap<Integer, Map<String, String>> rows(String entity) {
        return rows.computeIfAbsent(entity, e -> new TreeMap<>());
    }

    Map<String, String> row(String entity, int id) {
        return rows(entity).computeIfAbsent(id, i -> new TreeMap<>());
    }

    int nextId(String entity) {
        return rows(entity).isEmpty() ? 1 : rows(entity).lastKey() + 1;
    }

    void save() {
        Properties properties = new Properties();
        classes.forEach((entity, type) -> properties.setProperty(entity + ".class", type));
        model.forEach((entity, keys) -> keys.forEach((key, type) -> properties.setProperty(entity + "." + key, type)));
        rows.forEach((entity, byId) -> byId.forEach((id, row) -> row.forEach(
                (key, value) -> properties.setProperty(entity + "." + id + "." + key, value))));
        StringWriter text = new StringWriter();
        try {
            properties.store(text, null);
            TreeSet<String> lines = new TreeSet<>(text.toString().lines().filter(line -> !line.startsWith("#")).toList());
            try (Writer out = Files.newBufferedWriter(new File(NAME).toPath(), StandardCharsets.UTF_8)) {
                for (String line : lines) {
                    out.write(line);
                    out.write(System.lineSeparator());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
