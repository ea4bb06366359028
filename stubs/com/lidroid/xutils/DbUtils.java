/*
 * Stand-in for xUtils' DbUtils (outside library, not served by Maven Central), over Android's
 * SQLite, with only the calls the SDK makes. Each entity class is a table named after the class
 * ('.' becomes '_'), made on first save; each String, number or boolean field is a column of the
 * same name; a field named "id" is the auto-increment key that save fills in and update/delete use.
 */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {
    private static final Map<String, DbUtils> OPEN = new HashMap<String, DbUtils>();

    private final SQLiteDatabase database;
    private boolean allowTransaction;
    private boolean debug;

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    /** Opens (or creates) the database; a stored version other than dbVersion runs the listener first. */
    public static synchronized DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener listener) {
        String path = context.getDatabasePath(dbName).getPath();
        DbUtils db = OPEN.get(path);
        if (db == null || !db.database.isOpen()) {
            db = new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
            OPEN.put(path, db);
        }
        int oldVersion = db.database.getVersion();
        if (oldVersion != dbVersion) {
            if (listener != null) {
                listener.onUpgrade(db, oldVersion, dbVersion);
            }
            db.database.setVersion(dbVersion);
        }
        return db;
    }

    /** Runs each save/update/delete in a transaction. */
    public DbUtils configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
        return this;
    }

    /** Logs each SQL statement. */
    public DbUtils configDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public boolean tableIsExist(Class<?> entityType) throws DbException {
        Cursor cursor = query("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{tableName(entityType)});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /** All rows of the class, or null when its table doesn't exist. */
    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        if (!tableIsExist(entityType)) {
            return null;
        }
        return read(entityType, query("SELECT * FROM " + tableName(entityType), null), Integer.MAX_VALUE);
    }

    /** The first row the selector matches, or null. */
    @SuppressWarnings("unchecked")
    public <T> T findFirst(Selector selector) throws DbException {
        Class<T> entityType = (Class<T>) selector.getEntityType();
        if (!tableIsExist(entityType)) {
            return null;
        }
        String where = selector.getWhereClause() == null ? "" : " WHERE " + selector.getWhereClause();
        List<T> rows = read(entityType, query("SELECT * FROM " + tableName(entityType) + where + " LIMIT 1", selector.getWhereArgs()), 1);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Inserts the entity as a new row and sets its id field to the row's key. */
    public boolean saveBindingId(Object entity) throws DbException {
        begin();
        try {
            boolean saved = insert(entity);
            success();
            return saved;
        } finally {
            end();
        }
    }

    public void saveBindingIdAll(List<?> entities) throws DbException {
        begin();
        try {
            for (Object entity : entities) {
                insert(entity);
            }
            success();
        } finally {
            end();
        }
    }

    /** Writes all columns of the entity to the row with its id. */
    public void update(Object entity) throws DbException {
        begin();
        try {
            ContentValues values = values(entity);
            values.remove("id");
            log("UPDATE " + tableName(entity.getClass()) + " " + values);
            database.update(tableName(entity.getClass()), values, "id = ?", new String[]{idOf(entity)});
            success();
        } catch (RuntimeException e) {
            throw new DbException(e);
        } finally {
            end();
        }
    }

    public void delete(Object entity) throws DbException {
        begin();
        try {
            log("DELETE FROM " + tableName(entity.getClass()) + " id " + idOf(entity));
            database.delete(tableName(entity.getClass()), "id = ?", new String[]{idOf(entity)});
            success();
        } catch (RuntimeException e) {
            throw new DbException(e);
        } finally {
            end();
        }
    }

    private boolean insert(Object entity) throws DbException {
        try {
            createTableIfNotExist(entity.getClass());
            ContentValues values = values(entity);
            values.remove("id");
            log("INSERT INTO " + tableName(entity.getClass()) + " " + values);
            long rowId = database.insert(tableName(entity.getClass()), null, values);
            Field id = idField(entity.getClass());
            if (rowId == -1) {
                return false;
            }
            if (id != null) {
                id.set(entity, id.getType() == long.class ? (Object) rowId : (Object) (int) rowId);
            }
            return true;
        } catch (RuntimeException | IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    private void createTableIfNotExist(Class<?> entityType) throws DbException {
        if (tableIsExist(entityType)) {
            return;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE " + tableName(entityType) + " (");
        String separator = "";
        for (Field field : columns(entityType)) {
            sql.append(separator).append(field.getName()).append(' ');
            if (field.getName().equals("id")) {
                sql.append("INTEGER PRIMARY KEY AUTOINCREMENT");
            } else {
                sql.append(field.getType() == String.class ? "TEXT" : isReal(field.getType()) ? "REAL" : "INTEGER");
            }
            separator = ", ";
        }
        log(sql.append(')').toString());
        database.execSQL(sql.toString());
    }

    private Cursor query(String sql, String[] args) throws DbException {
        log(sql);
        try {
            return database.rawQuery(sql, args);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    private <T> List<T> read(Class<T> entityType, Cursor cursor, int limit) throws DbException {
        List<T> rows = new ArrayList<T>();
        try {
            Constructor<T> constructor = entityType.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (rows.size() < limit && cursor.moveToNext()) {
                T entity = constructor.newInstance();
                for (Field field : columns(entityType)) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(entity, value(cursor, index, field.getType()));
                    }
                }
                rows.add(entity);
            }
            return rows;
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new DbException(e);
        } finally {
            cursor.close();
        }
    }

    private static Object value(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getInt(index);
    }

    private static ContentValues values(Object entity) throws DbException {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(entity.getClass())) {
                Object value = field.get(entity);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else {
                    values.put(field.getName(), String.valueOf(value));
                }
            }
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
        return values;
    }

    private static String idOf(Object entity) throws DbException {
        Field id = idField(entity.getClass());
        if (id == null) {
            throw new DbException("no id field in " + entity.getClass().getName());
        }
        try {
            return String.valueOf(id.get(entity));
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    private static Field idField(Class<?> entityType) {
        for (Field field : columns(entityType)) {
            if (field.getName().equals("id")) {
                return field;
            }
        }
        return null;
    }

    /** The stored fields: instance fields of String, number or boolean type. */
    private static List<Field> columns(Class<?> entityType) {
        List<Field> fields = new ArrayList<Field>();
        for (Field field : entityType.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            Class<?> type = field.getType();
            boolean simple = type == String.class || type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class;
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic() && simple && type != char.class) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static boolean isReal(Class<?> type) {
        return type == double.class || type == Double.class || type == float.class || type == Float.class;
    }

    private static String tableName(Class<?> entityType) {
        return entityType.getName().replace('.', '_');
    }

    private void begin() {
        if (allowTransaction) {
            database.beginTransaction();
        }
    }

    private void success() {
        if (allowTransaction) {
            database.setTransactionSuccessful();
        }
    }

    private void end() {
        if (allowTransaction) {
            database.endTransaction();
        }
    }

    private void log(String sql) {
        if (debug) {
            Log.d("DbUtils", sql);
        }
    }
}
