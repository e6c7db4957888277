// Stand-in for the client framework's EOEditingContext, which no registry serves: its own copy of
// every row of the data file as records, made on first use, and the changes it saves back.
package com.webobjects.eocontrol;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public class EOEditingContext {
    private static EOEditingContext substitutionEditingContext;

    private DatabaseFile database;
    private final Map<String, List<EOGenericRecord>> objects = new TreeMap<>();
    private final Map<EOGenericRecord, Integer> ids = new IdentityHashMap<>();
    private final Set<EOGenericRecord> inserted = new LinkedHashSet<>();
    private final Set<EOGenericRecord> updated = new LinkedHashSet<>();
    private final Set<EOGenericRecord> deleted = new LinkedHashSet<>();
    private final List<Runnable> listeners = new ArrayList<>();

    /** The editing context that an interface controller hands the archive it is loading, else null. */
    public static EOEditingContext substitutionEditingContext() {
        return substitutionEditingContext;
    }

    public static void setSubstitutionEditingContext(EOEditingContext editingContext) {
        substitutionEditingContext = editingContext;
    }

    /** The objects of the entity, in the order of their ids, then those inserted since. */
    public List<Object> objectsWithEntityName(String entityName) {
        load();
        return new ArrayList<>(objects.getOrDefault(entityName, List.of()));
    }

    /** A new object of the model's class for the entity, not yet inserted. */
    public EOGenericRecord createObject(String entityName) {
        load();
        String className = database.classes.get(entityName);
        try {
            EOGenericRecord record = className == null ? new EOGenericRecord()
                    : (EOGenericRecord) Class.forName(className).getConstructor().newInstance();
            record.entityName = entityName;
            return record;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make a " + className + " for " + entityName, e);
        }
    }

    public void insertObject(Object object) {
        load();
        EOGenericRecord record = (EOGenericRecord) object;
        record.editingContext = this;
        objects.computeIfAbsent(record.entityName, entity -> new ArrayList<>()).add(record);
        inserted.add(record);
        changed();
    }

    public void deleteObject(Object object) {
        EOGenericRecord record = (EOGenericRecord) object;
        objects.getOrDefault(record.entityName, new ArrayList<>()).remove(record);
        updated.remove(record);
        if (!inserted.remove(record)) {
            deleted.add(record);
        }
        changed();
    }

    /** Writes this context's inserts, updates and deletes into the data file of the working directory. */
    public void saveChanges() {
        // Unlike the library's EOEditingContext, which validates the changed objects and
        // propagates deletes before passing the changes to its parent object store, this stub runs
        // no validation and no delete propagation.
        load();
        DatabaseFile file = DatabaseFile.load();
        for (EOGenericRecord record : inserted) {
            int id = file.nextId(record.entityName);
            file.row(record.entityName, id);
            ids.put(record, id);
        }
        Set<EOGenericRecord> written = new LinkedHashSet<>(inserted);
        written.addAll(updated);
        for (EOGenericRecord record : written) {
            Map<String, String> row = file.row(record.entityName, ids.get(record));
            record.values.forEach((key, value) -> {
                String text = encode(value);
                if (text == null) {
                    row.remove(key);
                } else {
                    row.put(key, text);
                }
            });
        }
        for (EOGenericRecord record : deleted) {
            file.rows(record.entityName).remove(ids.remove(record));
        }
        file.save();
        inserted.clear();
        updated.clear();
        deleted.clear();
    }

    /** The listener is told after each change to an object of this context. */
    public void addChangeListener(Runnable listener) {
        listeners.add(listener);
    }

    void objectChanged(EOGenericRecord record) {
        if (!inserted.contains(record)) {
            updated.add(record);
        }
        changed();
    }

    private void changed() {
        // Here each listener runs at once after every single change, while the library's editing
        // context gathers changes and announces them together with a notification when it
        // processes its recent changes.
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }

    /** For a to-many of type "<Entity>.<key>": the objects of Entity whose key is this record; else null. */
    List<Object> derivedToMany(EOGenericRecord record, String key) {
        load();
        String type = database.model.getOrDefault(record.entityName, Map.of()).get(key);
        if (type == null || !type.contains(".")) {
            return null;
        }
        String[] destination = type.split("\\.", 2);
        List<Object> result = new ArrayList<>();
        for (EOGenericRecord object : objects.getOrDefault(destination[0], List.of())) {
            if (object.values.get(destination[1]) == record) {
                result.add(object);
            }
        }
        return result;
    }

    private void load() {
        if (database != null) {
            return;
        }
        database = DatabaseFile.load();
        Map<String, Map<Integer, EOGenericRecord>> byId = new HashMap<>();
        database.rows.forEach((entity, rows) -> rows.keySet().forEach(id -> {
            EOGenericRecord record = createObject(entity);
            record.editingContext = this;
            ids.put(record, id);
            objects.computeIfAbsent(entity, e -> new ArrayList<>()).add(record);
            byId.computeIfAbsent(entity, e -> new HashMap<>()).put(id, record);
        }));
        objects.forEach((entity, records) -> records.forEach(record -> database.rows(entity).get(ids.get(record)).forEach(
                (key, text) -> record.values.put(key, decode(database.model.getOrDefault(entity, Map.of()).get(key), text, byId)))));
    }

    private static Object decode(String type, String text, Map<String, Map<Integer, EOGenericRecord>> byId) {
        if (type == null || type.equals("String")) {
            return text;
        } else if (type.equals("Number")) {
            return new BigDecimal(text);
        } else if (type.equals("Date")) {
            return Date.from(LocalDate.parse(text).atStartOfDay(ZoneId.systemDefault()).toInstant());
        } else if (type.endsWith("*")) {
            List<Object> list = new ArrayList<>();
            for (String id : text.trim().split("\\s+")) {
                Object object = id.isEmpty() ? null : decode(type.substring(0, type.length() - 1), id, byId);
                if (object != null) {
                    list.add(object);
                }
            }
            return list;
        }
        return byId.getOrDefault(type, Map.of()).get(Integer.valueOf(text.trim()));
    }

    private String encode(Object value) {
        if (value instanceof EOGenericRecord) {
            Integer id = ids.get(value);
            return id == null ? null : id.toString();
        } else if (value instanceof List) {
            List<String> list = new ArrayList<>();
            for (Object object : (List<?>) value) {
                list.add(encode(object));
            }
            list.removeIf(Objects::isNull);
            return String.join(" ", list);
        } else if (value instanceof BigDecimal) {
            return ((BigDecimal) value).toPlainString();
        } else if (value instanceof Date) {
            return ((Date) value).toInstant().atZone(ZoneId.systemDefault()).toLocalDate().toString();
        }
        return value == null ? null : value.toString();
    }
}
