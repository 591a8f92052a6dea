// Stand-in for LitePal 1.x (org.litepal, not served by a registry): the base of the app's database models, with
// the calls the app makes: save/delete/updateAll on a model, where(...).find/count, findAll, count, deleteAll,
// saveAll and updateAll on a class. Rows live in the SQLite database of org.litepal.LitePal, one table a model class
// (named after it), one column a field of a plain type (String, numbers, boolean, Date), plus the row id. Conditions
// are an SQL where clause with ? placeholders followed by its values, which are passed as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Keeps each model class in a table that is made from its plain fields on first use, and only ever
 * gains columns after that. LitePal 1.x builds its tables from the classes mapped in litepal.xml
 * instead. Models are made through the constructor with the fewest parameters and filled by
 * reflection, and the row id is held only in baseObjId.
 */
public class DataSupport {

    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static final Set<Class<?>> TABLES_READY = new HashSet<>();
    private static SQLiteDatabase readyIn;

    private long baseObjId;

    // ---- on a model ----

    /** Inserts the model, or updates its row if it was saved or read before. */
    public synchronized boolean save() {
        SQLiteDatabase db = db(getClass());
        ContentValues values = valuesOf(this, false);
        if (baseObjId > 0) {
            return db.update(table(getClass()), values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        long id = db.insert(table(getClass()), null, values);
        if (id > 0) {
            baseObjId = id;
        }
        return id > 0;
    }

    /** Deletes the model's row, if it has one. */
    public synchronized int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int rows = db(getClass()).delete(table(getClass()), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }

    /** Writes the model's fields that don't hold their default value (null, 0, false) to every matching row. */
    public synchronized int updateAll(String... conditions) {
        return updateRows(getClass(), valuesOf(this, true), conditions);
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    // ---- on a class ----

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) {
            return query(modelClass, null, null);
        }
        StringBuilder where = new StringBuilder("id in (");
        String[] conditions = new String[ids.length + 1];
        for (int i = 0; i < ids.length; i++) {
            where.append(i == 0 ? "?" : ", ?");
            conditions[i + 1] = String.valueOf(ids[i]);
        }
        conditions[0] = where.append(')').toString();
        return query(modelClass, conditions, null);
    }

    public static int count(Class<?> modelClass) {
        return countRows(modelClass, null);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        synchronized (DataSupport.class) {
            String[] where = split(conditions);
            return db(modelClass).delete(table(modelClass), where == null ? null : where[0], args(where));
        }
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return updateRows(modelClass, values, conditions);
    }

    /** Saves the models in one transaction, under the class lock that db() takes, so no other thread holds it waiting. */
    public static synchronized <T extends DataSupport> void saveAll(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            return;
        }
        SQLiteDatabase db = db(collection.iterator().next().getClass());
        db.beginTransaction();
        try {
            for (T model : collection) {
                model.save();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // ---- shared ----

    static synchronized <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy) {
        String[] where = split(conditions);
        List<T> result = new ArrayList<>();
        Cursor cursor = db(modelClass).query(table(modelClass), null, where == null ? null : where[0], args(where),
                null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                result.add(read(modelClass, cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    static synchronized int countRows(Class<?> modelClass, String[] conditions) {
        String[] where = split(conditions);
        String sql = "select count(*) from " + table(modelClass) + (where == null ? "" : " where " + where[0]);
        Cursor cursor = db(modelClass).rawQuery(sql, args(where));
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private static synchronized int updateRows(Class<?> modelClass, ContentValues values, String[] conditions) {
        if (values.size() == 0) {
            return 0;
        }
        String[] where = split(conditions);
        return db(modelClass).update(table(modelClass), values, where == null ? null : where[0], args(where));
    }

    private static String[] split(String[] conditions) {
        return conditions == null || conditions.length == 0 || conditions[0] == null ? null : conditions;
    }

    private static String[] args(String[] where) {
        return where == null || where.length < 2 ? null : Arrays.copyOfRange(where, 1, where.length);
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    /** The database, with the model's table made or widened first. */
    private static synchronized SQLiteDatabase db(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        if (db != readyIn) {
            TABLES_READY.clear();
            readyIn = db;
        }
        if (TABLES_READY.contains(modelClass)) {
            return db;
        }
        String table = table(modelClass);
        db.execSQL("create table if not exists " + table + " (id integer primary key autoincrement)");
        Set<String> columns = new HashSet<>();
        Cursor info = db.rawQuery("pragma table_info(" + table + ")", null);
        try {
            while (info.moveToNext()) {
                columns.add(info.getString(info.getColumnIndex("name")).toLowerCase(Locale.ROOT));
            }
        } finally {
            info.close();
        }
        for (Field field : fields(modelClass)) {
            if (!columns.contains(field.getName().toLowerCase(Locale.ROOT))) {
                db.execSQL("alter table " + table + " add column " + field.getName() + " " + sqlType(field.getType()));
            }
        }
        TABLES_READY.add(modelClass);
        return db;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "text";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "real";
        }
        return "integer";
    }

    /**
     * Fields that hold other models or lists are never stored or read in this stub, so
     * associations are absent here, and delete() removes only the model's own row. LitePal keeps
     * associations through foreign-key columns and join tables, and follows them when it deletes.
     */
    private static boolean storable(Class<?> type) {
        return type.isPrimitive() && type != char.class && type != byte.class
                || type == String.class || type == Integer.class || type == Long.class || type == Short.class
                || type == Float.class || type == Double.class || type == Boolean.class || type == Date.class;
    }

    /** The stored fields of a model class and its superclasses below DataSupport. */
    private static synchronized List<Field> fields(Class<?> modelClass) {
        List<Field> list = FIELDS.get(modelClass);
        if (list != null) {
            return list;
        }
        list = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || !storable(field.getType()) || "id".equalsIgnoreCase(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                list.add(field);
            }
        }
        FIELDS.put(modelClass, list);
        return list;
    }

    private static ContentValues valuesOf(DataSupport model, boolean skipDefaults) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(model.getClass())) {
                Object value = field.get(model);
                if (skipDefaults && isDefault(value)) {
                    continue;
                }
                String name = field.getName();
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Date) {
                    values.put(name, ((Date) value).getTime());
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(name, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(name, ((Number) value).longValue());
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static boolean isDefault(Object value) {
        return value == null || Boolean.FALSE.equals(value)
                || value instanceof Number && ((Number) value).doubleValue() == 0;
    }

    private static <T> T read(Class<T> modelClass, Cursor cursor) {
        try {
            T model = newInstance(modelClass);
            for (Field field : fields(modelClass)) {
                int column = cursor.getColumnIndex(field.getName());
                if (column < 0 || cursor.isNull(column)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == String.class) {
                    field.set(model, cursor.getString(column));
                } else if (type == int.class || type == Integer.class) {
                    field.set(model, cursor.getInt(column));
                } else if (type == long.class || type == Long.class) {
                    field.set(model, cursor.getLong(column));
                } else if (type == short.class || type == Short.class) {
                    field.set(model, cursor.getShort(column));
                } else if (type == float.class || type == Float.class) {
                    field.set(model, cursor.getFloat(column));
                } else if (type == double.class || type == Double.class) {
                    field.set(model, cursor.getDouble(column));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(model, cursor.getInt(column) != 0);
                } else if (type == Date.class) {
                    field.set(model, new Date(cursor.getLong(column)));
                }
            }
            if (model instanceof DataSupport) {
                ((DataSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndex("id"));
            }
            return model;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes a model through its constructor with the fewest parameters, given default values. */
    private static <T> T newInstance(Class<T> modelClass) {
        Constructor<?> best = null;
        for (Constructor<?> c : modelClass.getDeclaredConstructors()) {
            if (!c.isSynthetic() && (best == null || c.getParameterTypes().length < best.getParameterTypes().length)) {
                best = c;
            }
        }
        if (best == null) {
            throw new IllegalStateException("no constructor in " + modelClass);
        }
        Class<?>[] types = best.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = defaultOf(types[i]);
        }
        try {
            best.setAccessible(true);
            return modelClass.cast(best.newInstance(args));
        } catch (Exception e) {
            throw new IllegalStateException("can't make " + modelClass, e);
        }
    }

    private static Object defaultOf(Class<?> type) {
        if (!type.isPrimitive()) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return '\0';
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        if (type == short.class) {
            return (short) 0;
        }
        return 0;
    }
}
