/*
 * Stand-in for xUtils' Selector (outside library): the rows of an entity class whose column
 * compares (op) with a value; the value goes to SQLite as a parameter.
 */
package com.lidroid.xutils.db.sqlite;

public class Selector {
    private final Class<?> entityType;
    private String column;
    private String op;
    private Object value;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String column, String op, Object value) {
        this.column = column;
        this.op = op;
        this.value = value;
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /** "column op ?", or null when there is no condition. */
    public String getWhereClause() {
        return column == null ? null : column + " " + op + " ?";
    }

    public String[] getWhereArgs() {
        return column == null ? null : new String[]{value == null ? null : String.valueOf(value)};
    }
}
