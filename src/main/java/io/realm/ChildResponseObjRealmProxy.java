/*
 * Maps the ChildResponseObj model onto a twelve-column Realm table. A nested ColumnInfo resolves
 * each column's index by name from the live schema, and the realmGet$/realmSet$ accessors read and
 * write the bound Row through ProxyState instead of the inherited Java fields. Static helpers move
 * data into and out of the table: the JSON readers parse input, copyOrUpdate and copy turn an
 * unmanaged object into a managed one, insert and insertOrUpdate write rows straight through
 * native Table setters, and createDetachedCopy builds an unmanaged copy. realm$injectObjectContext
 * must fill columnInfo and proxyState before the constructor body or any accessor runs. Nine
 * columns are nullable strings and three are required integers, and that split decides every null
 * branch below.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dordazo.DataUtils.ChildResponseObj;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass whose accessors bypass the inherited fields and go to the Realm row; equality and
 * hashing follow the row's identity (Realm path, table name, row index) rather than field values.
 */
public class ChildResponseObjRealmProxy extends ChildResponseObj
        implements RealmObjectProxy, ChildResponseObjRealmProxyInterface {

    /**
     * Holds the native column index of each persisted property, looked up once per schema so
     * accessors can address columns by a long index instead of by name.
     */
    static final class ChildResponseObjColumnInfo extends ColumnInfo {
        /**
         * Each of these twelve indexes is filled by name in the schema constructor and carried
         * over in copy(ColumnInfo, ColumnInfo); a new property has to be added in both places, in
         * FIELD_NAMES and in createExpectedObjectSchemaInfo.
         */
        long student_idIndex;
        long student_nameIndex;
        long department_idIndex;
        long department_nameIndex;
        long institute_idIndex;
        long institute_nameIndex;
        long parent_institute_user_idIndex;
        long year_idIndex;
        long year_nameIndex;
        long institute_users_idIndex;
        long profile_picIndex;
        long classroomsIndex;

        ChildResponseObjColumnInfo(OsSchemaInfo schemaInfo) {
            // The 12 matches the twelve addColumnDetails calls that follow.
            super(12);
            // Looks up the table schema by the same simple class name that getSimpleClassName
            // returns and the schema builder uses, so the three strings must stay identical.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ChildResponseObj");
            // Indexes are resolved from the schema by property name, so the physical column order
            // in the file does not have to match the order of these calls.
            this.student_idIndex = addColumnDetails("student_id", objectSchemaInfo);
            this.student_nameIndex = addColumnDetails("student_name", objectSchemaInfo);
            this.department_idIndex = addColumnDetails("department_id", objectSchemaInfo);
            this.department_nameIndex = addColumnDetails("department_name", objectSchemaInfo);
            this.institute_idIndex = addColumnDetails("institute_id", objectSchemaInfo);
            this.institute_nameIndex = addColumnDetails("institute_name", objectSchemaInfo);
            this.parent_institute_user_idIndex = addColumnDetails("parent_institute_user_id", objectSchemaInfo);
            this.year_idIndex = addColumnDetails("year_id", objectSchemaInfo);
            this.year_nameIndex = addColumnDetails("year_name", objectSchemaInfo);
            this.institute_users_idIndex = addColumnDetails("institute_users_id", objectSchemaInfo);
            this.profile_picIndex = addColumnDetails("profile_pic", objectSchemaInfo);
            this.classroomsIndex = addColumnDetails("classrooms", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base class copies its own state and the mutable flag, then
         * copy(src, this) transfers the twelve index fields the base class does not know about.
         */
        ChildResponseObjColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ChildResponseObjColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ChildResponseObjColumnInfo src = (ChildResponseObjColumnInfo) rawSrc;
            final ChildResponseObjColumnInfo dst = (ChildResponseObjColumnInfo) rawDst;
            dst.student_idIndex = src.student_idIndex;
            dst.student_nameIndex = src.student_nameIndex;
            dst.department_idIndex = src.department_idIndex;
            dst.department_nameIndex = src.department_nameIndex;
            dst.institute_idIndex = src.institute_idIndex;
            dst.institute_nameIndex = src.institute_nameIndex;
            dst.parent_institute_user_idIndex = src.parent_institute_user_idIndex;
            dst.year_idIndex = src.year_idIndex;
            dst.year_nameIndex = src.year_nameIndex;
            dst.institute_users_idIndex = src.institute_users_idIndex;
            dst.profile_picIndex = src.profile_picIndex;
            dst.classroomsIndex = src.classroomsIndex;
        }
    }

    /**
     * Built once when the class loads; it depends only on the builder, not on FIELD_NAMES, so the
     * static initialization order does not matter here.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set by realm$injectObjectContext; every accessor dereferences it, so it must be non-null
     * before the first read or write.
     */
    private ChildResponseObjColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the bound Row and the construction flags; null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<ChildResponseObj> proxyState;
    /**
     * Persisted property names in schema order, wrapped unmodifiable so callers of getFieldNames
     * cannot alter the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("student_id");
        fieldNames.add("student_name");
        fieldNames.add("department_id");
        fieldNames.add("department_name");
        fieldNames.add("institute_id");
        fieldNames.add("institute_name");
        fieldNames.add("parent_institute_user_id");
        fieldNames.add("year_id");
        fieldNames.add("year_name");
        fieldNames.add("institute_users_id");
        fieldNames.add("profile_pic");
        fieldNames.add("classrooms");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only marks construction as finished; since proxyState has no initializer, this relies on
     * realm$injectObjectContext having run while the superclass constructor executed. From here on
     * the setters take their normal, checked path instead of the under-construction branch.
     */
    ChildResponseObjRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The guard makes the call idempotent: a second call keeps the first binding instead of
        // rebinding the proxy to whatever row the context holds now.
        if (this.proxyState != null) {
            return;
        }
        // The context supplies the Realm, row, column info and flags for the object being created;
        // each value is copied into this proxy, so the proxy keeps them even after the context is
        // reused for another object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was prepared for this class; ColumnInfo belonging to
        // another model would throw ClassCastException here.
        this.columnInfo = (ChildResponseObjColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ChildResponseObj>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides in every setter whether values assigned during construction
        // reach the row or are dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$student_id() {
        // The validity check runs before the native read, so access through an unusable Realm
        // fails with an exception instead of touching the row.
        proxyState.getRealm$realm().checkIfValid();
        // A null stored in this nullable column comes back as null; the cast to String performs no
        // conversion.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.student_idIndex);
    }

    @Override
    public void realmSet$student_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, values assigned during construction are discarded and
            // the row keeps its initial state; copy() creates objects this way and then sets every
            // field itself.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Table-level writes take the row index explicitly and pass true as the last
                // argument, unlike the native setters in the insert methods, which pass false.
                row.getTable().setNull(columnInfo.student_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.student_idIndex, row.getIndex(), value, true);
            return;
        }
        // Outside construction the validity check comes first, so nothing is written through an
        // unusable Realm.
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable in the schema, so null is stored as a real null instead of being
        // rejected.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.student_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.student_idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$student_name() {
        // Same checked read as realmGet$student_id, against student_nameIndex.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.student_nameIndex);
    }

    @Override
    public void realmSet$student_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.student_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.student_nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.student_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.student_nameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$department_id() {
        // Reads department_id as a string column, so an id supplied as a JSON number arrives here
        // as its text form.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.department_idIndex);
    }

    @Override
    public void realmSet$department_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.department_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.department_idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.department_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.department_idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$department_name() {
        // Checked read of the nullable department_name column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.department_nameIndex);
    }

    @Override
    public void realmSet$department_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.department_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.department_nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.department_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.department_nameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$institute_id() {
        // Validity check first, as in the string getters.
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a 64-bit integer; the (int) cast keeps only the low 32 bits, which is
        // lossless for any value written through the int setter, so 2147483647 round-trips
        // unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.institute_idIndex);
    }

    @Override
    public void realmSet$institute_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The int is widened to long for the native call; with acceptDefaultValue false this
            // write is skipped during construction like every other setter's.
            row.getTable().setLong(columnInfo.institute_idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Normal path: validity check, then a Row write of the widened value.
        proxyState.getRow$realm().setLong(columnInfo.institute_idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$institute_name() {
        // Checked read of the nullable institute_name column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.institute_nameIndex);
    }

    @Override
    public void realmSet$institute_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.institute_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.institute_nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.institute_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.institute_nameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$parent_institute_user_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Same 64-bit to int narrowing as realmGet$institute_id; the column is required, so there
        // is no null to handle.
        return (int) proxyState.getRow$realm().getLong(columnInfo.parent_institute_user_idIndex);
    }

    @Override
    public void realmSet$parent_institute_user_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.parent_institute_user_idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.parent_institute_user_idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$year_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrows the stored long to int, lossless for values written through realmSet$year_id.
        return (int) proxyState.getRow$realm().getLong(columnInfo.year_idIndex);
    }

    @Override
    public void realmSet$year_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.year_idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.year_idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$year_name() {
        proxyState.getRealm$realm().checkIfValid();
        // Checked read of the nullable year_name column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.year_nameIndex);
    }

    @Override
    public void realmSet$year_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.year_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.year_nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.year_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.year_nameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$institute_users_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Stored as a nullable string column even though the integer ids above use INTEGER
        // columns.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.institute_users_idIndex);
    }

    @Override
    public void realmSet$institute_users_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.institute_users_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.institute_users_idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.institute_users_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.institute_users_idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$profile_pic() {
        proxyState.getRealm$realm().checkIfValid();
        // Checked read of the nullable profile_pic string column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.profile_picIndex);
    }

    @Override
    public void realmSet$profile_pic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.profile_picIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.profile_picIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.profile_picIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.profile_picIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$classrooms() {
        proxyState.getRealm$realm().checkIfValid();
        // classrooms is a single string column, not a list or link, so whatever text is stored
        // comes back as one value.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.classroomsIndex);
    }

    @Override
    public void realmSet$classrooms(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.classroomsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.classroomsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.classroomsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.classroomsIndex, value);
    }

    /**
     * Describes the schema this class expects: 12 persisted and 0 computed properties, added in
     * the same order as FIELD_NAMES.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ChildResponseObj", 12, 0);
        // The flags after the type are primary key, indexed and required; no property is a primary
        // key or indexed, and only the three INTEGER columns are required.
        builder.addPersistedProperty("student_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("student_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("department_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("department_name", RealmFieldType.STRING, false, false, false);
        // Required, which is why the JSON readers throw on a null institute_id and the int setters
        // have no null branch.
        builder.addPersistedProperty("institute_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("institute_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("parent_institute_user_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("year_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("year_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("institute_users_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("profile_pic", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("classrooms", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load rather than building a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new ColumnInfo against the given schema, so the indexes reflect that
     * schema's actual layout.
     */
    public static ChildResponseObjColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ChildResponseObjColumnInfo(schemaInfo);
    }

    /**
     * Must equal the name used by the schema builder and by the ColumnInfo lookup.
     */
    public static String getSimpleClassName() {
        return "ChildResponseObj";
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a managed object first, then applies only the keys present in json; keys that are
     * absent leave whatever the object received at creation.
     */
    @SuppressWarnings("cast")
    public static ChildResponseObj createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // true lets values assigned while the object is constructed reach the row; the empty list
        // excludes no fields.
        ChildResponseObj obj = realm 
             .createObjectInternal(ChildResponseObj.class, true, Collections.<String> emptyList());
        final ChildResponseObjRealmProxyInterface objProxy = (ChildResponseObjRealmProxyInterface) obj;
        // Present-but-null is not the same as absent: {"student_id": null} stores null, while an
        // object without that key leaves the column untouched.
        if (json.has("student_id")) {
            if (json.isNull("student_id")) {
                objProxy.realmSet$student_id(null);
            } else {
                // getString also accepts a number, rendering 42 as "42", so string columns
                // tolerate numeric JSON values.
                objProxy.realmSet$student_id((String) json.getString("student_id"));
            }
        }
        if (json.has("student_name")) {
            if (json.isNull("student_name")) {
                objProxy.realmSet$student_name(null);
            } else {
                // Same present, null or value handling as student_id.
                objProxy.realmSet$student_name((String) json.getString("student_name"));
            }
        }
        if (json.has("department_id")) {
            if (json.isNull("department_id")) {
                objProxy.realmSet$department_id(null);
            } else {
                objProxy.realmSet$department_id((String) json.getString("department_id"));
            }
        }
        if (json.has("department_name")) {
            if (json.isNull("department_name")) {
                objProxy.realmSet$department_name(null);
            } else {
                objProxy.realmSet$department_name((String) json.getString("department_name"));
            }
        }
        // A null institute_id throws IllegalArgumentException; fields applied before this key stay
        // on the managed object that was already created.
        if (json.has("institute_id")) {
            if (json.isNull("institute_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'institute_id' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as a number; the (int)
                // cast adds nothing.
                objProxy.realmSet$institute_id((int) json.getInt("institute_id"));
            }
        }
        if (json.has("institute_name")) {
            if (json.isNull("institute_name")) {
                objProxy.realmSet$institute_name(null);
            } else {
                objProxy.realmSet$institute_name((String) json.getString("institute_name"));
            }
        }
        if (json.has("parent_institute_user_id")) {
            if (json.isNull("parent_institute_user_id")) {
                // Required column: a JSON null is rejected the same way as for institute_id.
                throw new IllegalArgumentException("Trying to set non-nullable field 'parent_institute_user_id' to null.");
            } else {
                objProxy.realmSet$parent_institute_user_id((int) json.getInt("parent_institute_user_id"));
            }
        }
        if (json.has("year_id")) {
            if (json.isNull("year_id")) {
                // Required column: a JSON null is rejected the same way as for institute_id.
                throw new IllegalArgumentException("Trying to set non-nullable field 'year_id' to null.");
            } else {
                // The value must be readable as a number, just as for institute_id.
                objProxy.realmSet$year_id((int) json.getInt("year_id"));
            }
        }
        if (json.has("year_name")) {
            if (json.isNull("year_name")) {
                objProxy.realmSet$year_name(null);
            } else {
                objProxy.realmSet$year_name((String) json.getString("year_name"));
            }
        }
        if (json.has("institute_users_id")) {
            if (json.isNull("institute_users_id")) {
                objProxy.realmSet$institute_users_id(null);
            } else {
                objProxy.realmSet$institute_users_id((String) json.getString("institute_users_id"));
            }
        }
        if (json.has("profile_pic")) {
            if (json.isNull("profile_pic")) {
                objProxy.realmSet$profile_pic(null);
            } else {
                objProxy.realmSet$profile_pic((String) json.getString("profile_pic"));
            }
        }
        if (json.has("classrooms")) {
            if (json.isNull("classrooms")) {
                objProxy.realmSet$classrooms(null);
            } else {
                // Last of the twelve keys; any other key in json is ignored because only these
                // names are checked.
                objProxy.realmSet$classrooms((String) json.getString("classrooms"));
            }
        }
        // Returns the managed object created at the start, carrying the applied values.
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged ChildResponseObj and only then copies it into the
     * Realm, so a parse error or a rejected null leaves the Realm untouched.
     */
    @SuppressWarnings("cast")
    public static ChildResponseObj createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        ChildResponseObj obj = new ChildResponseObj();
        final ChildResponseObjRealmProxyInterface objProxy = (ChildResponseObjRealmProxyInterface) obj;
        // Expects the reader to be positioned at the start of an object; beginObject throws
        // otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            // A key that appears twice is applied twice and the last value wins, because each
            // occurrence calls the setter again.
            String name = reader.nextName();
            if (name.equals("student_id")) {
                // Peeks first because nextString would fail on a JSON null; a null is consumed
                // with skipValue and then stored as null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$student_id((java.lang.String) reader.nextString());
                } else {
                    // skipValue advances past the null token; without it the next nextName call
                    // would meet the null instead of a name.
                    reader.skipValue();
                    objProxy.realmSet$student_id(null);
                }
            } else if (name.equals("student_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$student_name((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$student_name(null);
                }
            } else if (name.equals("department_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$department_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$department_id(null);
                }
            } else if (name.equals("department_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$department_name((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$department_name(null);
                }
            } else if (name.equals("institute_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt also accepts a numeric string such as "7" and throws
                    // NumberFormatException for a value such as 7.5 that is not an exact int.
                    objProxy.realmSet$institute_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    // The null is consumed before throwing, but the exception still ends parsing,
                    // so copyToRealm is never reached.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'institute_id' to null.");
                }
            } else if (name.equals("institute_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$institute_name((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$institute_name(null);
                }
            } else if (name.equals("parent_institute_user_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Same integer parsing rules as institute_id.
                    objProxy.realmSet$parent_institute_user_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    // Rejected like a null institute_id, with nothing written to the Realm.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'parent_institute_user_id' to null.");
                }
            } else if (name.equals("year_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$year_id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    // Rejected like a null institute_id, with nothing written to the Realm.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'year_id' to null.");
                }
            } else if (name.equals("year_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$year_name((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$year_name(null);
                }
            } else if (name.equals("institute_users_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$institute_users_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$institute_users_id(null);
                }
            } else if (name.equals("profile_pic")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$profile_pic((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$profile_pic(null);
                }
            } else if (name.equals("classrooms")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Same string handling as the other nullable columns.
                    objProxy.realmSet$classrooms((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$classrooms(null);
                }
            } else {
                // Unknown keys, including nested objects or arrays, are skipped whole so the
                // reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; the reader is left just past this object.
        reader.endObject();
        // copyToRealm returns the managed copy, not obj, and that copy is what callers get back.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for object in realm, reusing an existing one where possible and
     * otherwise delegating to copy.
     */
    public static ChildResponseObj copyOrUpdate(Realm realm, ChildResponseObj object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Managed objects from another thread are rejected outright, even when the file
                // path matches.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file on the same thread means the object already lives in this Realm, so it
                // is returned unchanged; a managed object from a different path falls through and
                // is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed copies made earlier in the same operation, so
        // one source yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ChildResponseObj) cachedRealmObject;
        }
        // The update flag is passed through to copy unchanged.
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row and copies all twelve properties through the setters; it never
     * searches for an existing row, since the schema declares no primary key.
     */
    public static ChildResponseObj copy(Realm realm, ChildResponseObj newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Checked again here because copy can also be called directly, not only through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ChildResponseObj) cachedRealmObject;
        }
        // false drops values assigned during construction, so the row ends up holding only what
        // the twelve setter calls below write.
        ChildResponseObj realmObject = realm.createObjectInternal(ChildResponseObj.class, false, Collections.<String>emptyList());
        // Registered before the fields are copied, so any lookup of newObject later in the same
        // operation finds this copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        final ChildResponseObjRealmProxyInterface realmObjectSource = (ChildResponseObjRealmProxyInterface) newObject;
        final ChildResponseObjRealmProxyInterface realmObjectCopy = (ChildResponseObjRealmProxyInterface) realmObject;
        // Reads go through the interface, so newObject may be unmanaged or a proxy from another
        // Realm file on this thread.
        realmObjectCopy.realmSet$student_id(realmObjectSource.realmGet$student_id());
        realmObjectCopy.realmSet$student_name(realmObjectSource.realmGet$student_name());
        realmObjectCopy.realmSet$department_id(realmObjectSource.realmGet$department_id());
        realmObjectCopy.realmSet$department_name(realmObjectSource.realmGet$department_name());
        realmObjectCopy.realmSet$institute_id(realmObjectSource.realmGet$institute_id());
        realmObjectCopy.realmSet$institute_name(realmObjectSource.realmGet$institute_name());
        realmObjectCopy.realmSet$parent_institute_user_id(realmObjectSource.realmGet$parent_institute_user_id());
        realmObjectCopy.realmSet$year_id(realmObjectSource.realmGet$year_id());
        realmObjectCopy.realmSet$year_name(realmObjectSource.realmGet$year_name());
        realmObjectCopy.realmSet$institute_users_id(realmObjectSource.realmGet$institute_users_id());
        realmObjectCopy.realmSet$profile_pic(realmObjectSource.realmGet$profile_pic());
        realmObjectCopy.realmSet$classrooms(realmObjectSource.realmGet$classrooms());
        // Returns the new managed proxy, not newObject.
        return realmObject;
    }

    /**
     * Writes object's values into a fresh row with native setters, without creating a proxy
     * object, and returns the row index.
     */
    public static long insert(Realm realm, ChildResponseObj object, Map<RealmModel,Long> cache) {
        // When object is already managed by a Realm with this path, its existing row index is
        // returned and nothing is written.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table, native pointer and column indexes are fetched once and reused for every column
        // write.
        Table table = realm.getTable(ChildResponseObj.class);
        long tableNativePtr = table.getNativePtr();
        ChildResponseObjColumnInfo columnInfo = (ChildResponseObjColumnInfo) realm.getSchema().getColumnInfo(ChildResponseObj.class);
        // A new row is always added; without a primary key there is no existing row to match.
        long rowIndex = OsObject.createRow(table);
        // Cached before the writes, so other lookups in this operation can reuse the index.
        cache.put(object, rowIndex);
        String realmGet$student_id = ((ChildResponseObjRealmProxyInterface) object).realmGet$student_id();
        // Null strings are skipped, which leaves the new row's initial value in that column;
        // insertOrUpdate writes an explicit null instead.
        if (realmGet$student_id != null) {
            // The last argument is false here, in contrast to the true used in the setters'
            // under-construction branch.
            Table.nativeSetString(tableNativePtr, columnInfo.student_idIndex, rowIndex, realmGet$student_id, false);
        }
        String realmGet$student_name = ((ChildResponseObjRealmProxyInterface) object).realmGet$student_name();
        if (realmGet$student_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.student_nameIndex, rowIndex, realmGet$student_name, false);
        }
        String realmGet$department_id = ((ChildResponseObjRealmProxyInterface) object).realmGet$department_id();
        if (realmGet$department_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.department_idIndex, rowIndex, realmGet$department_id, false);
        }
        String realmGet$department_name = ((ChildResponseObjRealmProxyInterface) object).realmGet$department_name();
        if (realmGet$department_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.department_nameIndex, rowIndex, realmGet$department_name, false);
        }
        // Integer columns are required and an int is never null, so they are written
        // unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.institute_idIndex, rowIndex, ((ChildResponseObjRealmProxyInterface) object).realmGet$institute_id(), false);
        String realmGet$institute_name = ((ChildResponseObjRealmProxyInterface) object).realmGet$institute_name();
        if (realmGet$institute_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.institute_nameIndex, rowIndex, realmGet$institute_name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.parent_institute_user_idIndex, rowIndex, ((ChildResponseObjRealmProxyInterface) object).realmGet$parent_institute_user_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.year_idIndex, rowIndex, ((ChildResponseObjRealmProxyInterface) object).realmGet$year_id(), false);
        String realmGet$year_name = ((ChildResponseObjRealmProxyInterface) object).realmGet$year_name();
        if (realmGet$year_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.year_nameIndex, rowIndex, realmGet$year_name, false);
        }
        String realmGet$institute_users_id = ((ChildResponseObjRealmProxyInterface) object).realmGet$institute_users_id();
        if (realmGet$institute_users_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.institute_users_idIndex, rowIndex, realmGet$institute_users_id, false);
        }
        String realmGet$profile_pic = ((ChildResponseObjRealmProxyInterface) object).realmGet$profile_pic();
        if (realmGet$profile_pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profile_picIndex, rowIndex, realmGet$profile_pic, false);
        }
        String realmGet$classrooms = ((ChildResponseObjRealmProxyInterface) object).realmGet$classrooms();
        if (realmGet$classrooms != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classroomsIndex, rowIndex, realmGet$classrooms, false);
        }
        // The caller receives the index of the row just created.
        return rowIndex;
    }

    /**
     * Bulk form of insert: table, native pointer and column indexes are resolved once for the
     * whole iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ChildResponseObj.class);
        long tableNativePtr = table.getNativePtr();
        ChildResponseObjColumnInfo columnInfo = (ChildResponseObjColumnInfo) realm.getSchema().getColumnInfo(ChildResponseObj.class);
        ChildResponseObj object = null;
        while (objects.hasNext()) {
            object = (ChildResponseObj) objects.next();
            // Objects already in the cache were handled earlier, so an unmanaged object listed
            // twice produces one row; the sequence a, b, a adds two rows.
            if(cache.containsKey(object)) {
                continue;
            }
            // Managed objects of this Realm only record their existing row index and get no new
            // row.
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Every remaining object gets a brand-new row, written with the same null-skipping
            // rules as single insert.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$student_id = ((ChildResponseObjRealmProxyInterface) object).realmGet$student_id();
            if (realmGet$student_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.student_idIndex, rowIndex, realmGet$student_id, false);
            }
            String realmGet$student_name = ((ChildResponseObjRealmProxyInterface) object).realmGet$student_name();
            if (realmGet$student_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.student_nameIndex, rowIndex, realmGet$student_name, false);
            }
            String realmGet$department_id = ((ChildResponseObjRealmProxyInterface) object).realmGet$department_id();
            if (realmGet$department_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.department_idIndex, rowIndex, realmGet$department_id, false);
            }
            String realmGet$department_name = ((ChildResponseObjRealmProxyInterface) object).realmGet$department_name();
            if (realmGet$department_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.department_nameIndex, rowIndex, realmGet$department_name, false);
            }
            // Required integers are written without a null check, as in single insert.
            Table.nativeSetLong(tableNativePtr, columnInfo.institute_idIndex, rowIndex, ((ChildResponseObjRealmProxyInterface) object).realmGet$institute_id(), false);
            String realmGet$institute_name = ((ChildResponseObjRealmProxyInterface) object).realmGet$institute_name();
            if (realmGet$institute_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.institute_nameIndex, rowIndex, realmGet$institute_name, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.parent_institute_user_idIndex, rowIndex, ((ChildResponseObjRealmProxyInterface) object).realmGet$parent_institute_user_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.year_idIndex, rowIndex, ((ChildResponseObjRealmProxyInterface) object).realmGet$year_id(), false);
            String realmGet$year_name = ((ChildResponseObjRealmProxyInterface) object).realmGet$year_name();
            if (realmGet$year_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.year_nameIndex, rowIndex, realmGet$year_name, false);
            }
            String realmGet$institute_users_id = ((ChildResponseObjRealmProxyInterface) object).realmGet$institute_users_id();
            if (realmGet$institute_users_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.institute_users_idIndex, rowIndex, realmGet$institute_users_id, false);
            }
            String realmGet$profile_pic = ((ChildResponseObjRealmProxyInterface) object).realmGet$profile_pic();
            if (realmGet$profile_pic != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.profile_picIndex, rowIndex, realmGet$profile_pic, false);
            }
            String realmGet$classrooms = ((ChildResponseObjRealmProxyInterface) object).realmGet$classrooms();
            if (realmGet$classrooms != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.classroomsIndex, rowIndex, realmGet$classrooms, false);
            }
        }
    }

    /**
     * Same as insert except that null strings overwrite the column with an explicit null; with no
     * primary key a new row is still created for each unmanaged object.
     */
    public static long insertOrUpdate(Realm realm, ChildResponseObj object, Map<RealmModel,Long> cache) {
        // An object already managed by this Realm path is not rewritten; only its row index is
        // returned.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ChildResponseObj.class);
        long tableNativePtr = table.getNativePtr();
        ChildResponseObjColumnInfo columnInfo = (ChildResponseObjColumnInfo) realm.getSchema().getColumnInfo(ChildResponseObj.class);
        // Always a new row, exactly as in insert.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$student_id = ((ChildResponseObjRealmProxyInterface) object).realmGet$student_id();
        if (realmGet$student_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.student_idIndex, rowIndex, realmGet$student_id, false);
        } else {
            // nativeSetNull keeps the stored value in line with a null source field instead of
            // leaving the column's initial value.
            Table.nativeSetNull(tableNativePtr, columnInfo.student_idIndex, rowIndex, false);
        }
        String realmGet$student_name = ((ChildResponseObjRealmProxyInterface) object).realmGet$student_name();
        if (realmGet$student_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.student_nameIndex, rowIndex, realmGet$student_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.student_nameIndex, rowIndex, false);
        }
        String realmGet$department_id = ((ChildResponseObjRealmProxyInterface) object).realmGet$department_id();
        if (realmGet$department_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.department_idIndex, rowIndex, realmGet$department_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.department_idIndex, rowIndex, false);
        }
        String realmGet$department_name = ((ChildResponseObjRealmProxyInterface) object).realmGet$department_name();
        if (realmGet$department_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.department_nameIndex, rowIndex, realmGet$department_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.department_nameIndex, rowIndex, false);
        }
        // Required integer written unconditionally; only string columns have a null branch.
        Table.nativeSetLong(tableNativePtr, columnInfo.institute_idIndex, rowIndex, ((ChildResponseObjRealmProxyInterface) object).realmGet$institute_id(), false);
        String realmGet$institute_name = ((ChildResponseObjRealmProxyInterface) object).realmGet$institute_name();
        if (realmGet$institute_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.institute_nameIndex, rowIndex, realmGet$institute_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.institute_nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.parent_institute_user_idIndex, rowIndex, ((ChildResponseObjRealmProxyInterface) object).realmGet$parent_institute_user_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.year_idIndex, rowIndex, ((ChildResponseObjRealmProxyInterface) object).realmGet$year_id(), false);
        String realmGet$year_name = ((ChildResponseObjRealmProxyInterface) object).realmGet$year_name();
        if (realmGet$year_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.year_nameIndex, rowIndex, realmGet$year_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.year_nameIndex, rowIndex, false);
        }
        String realmGet$institute_users_id = ((ChildResponseObjRealmProxyInterface) object).realmGet$institute_users_id();
        if (realmGet$institute_users_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.institute_users_idIndex, rowIndex, realmGet$institute_users_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.institute_users_idIndex, rowIndex, false);
        }
        String realmGet$profile_pic = ((ChildResponseObjRealmProxyInterface) object).realmGet$profile_pic();
        if (realmGet$profile_pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profile_picIndex, rowIndex, realmGet$profile_pic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profile_picIndex, rowIndex, false);
        }
        String realmGet$classrooms = ((ChildResponseObjRealmProxyInterface) object).realmGet$classrooms();
        if (realmGet$classrooms != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classroomsIndex, rowIndex, realmGet$classrooms, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classroomsIndex, rowIndex, false);
        }
        // Returns the index of the row just created and filled.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, resolving table, pointer and indexes once for all objects.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ChildResponseObj.class);
        long tableNativePtr = table.getNativePtr();
        ChildResponseObjColumnInfo columnInfo = (ChildResponseObjColumnInfo) realm.getSchema().getColumnInfo(ChildResponseObj.class);
        ChildResponseObj object = null;
        while (objects.hasNext()) {
            object = (ChildResponseObj) objects.next();
            // Skips objects already recorded in this operation, so duplicates in the iterator are
            // written once.
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects already managed by this Realm path just have their row index recorded.
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // New row per remaining object, then every string column is set to its value or to an
            // explicit null.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$student_id = ((ChildResponseObjRealmProxyInterface) object).realmGet$student_id();
            if (realmGet$student_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.student_idIndex, rowIndex, realmGet$student_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.student_idIndex, rowIndex, false);
            }
            String realmGet$student_name = ((ChildResponseObjRealmProxyInterface) object).realmGet$student_name();
            if (realmGet$student_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.student_nameIndex, rowIndex, realmGet$student_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.student_nameIndex, rowIndex, false);
            }
            String realmGet$department_id = ((ChildResponseObjRealmProxyInterface) object).realmGet$department_id();
            if (realmGet$department_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.department_idIndex, rowIndex, realmGet$department_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.department_idIndex, rowIndex, false);
            }
            String realmGet$department_name = ((ChildResponseObjRealmProxyInterface) object).realmGet$department_name();
            if (realmGet$department_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.department_nameIndex, rowIndex, realmGet$department_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.department_nameIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.institute_idIndex, rowIndex, ((ChildResponseObjRealmProxyInterface) object).realmGet$institute_id(), false);
            String realmGet$institute_name = ((ChildResponseObjRealmProxyInterface) object).realmGet$institute_name();
            if (realmGet$institute_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.institute_nameIndex, rowIndex, realmGet$institute_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.institute_nameIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.parent_institute_user_idIndex, rowIndex, ((ChildResponseObjRealmProxyInterface) object).realmGet$parent_institute_user_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.year_idIndex, rowIndex, ((ChildResponseObjRealmProxyInterface) object).realmGet$year_id(), false);
            String realmGet$year_name = ((ChildResponseObjRealmProxyInterface) object).realmGet$year_name();
            if (realmGet$year_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.year_nameIndex, rowIndex, realmGet$year_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.year_nameIndex, rowIndex, false);
            }
            String realmGet$institute_users_id = ((ChildResponseObjRealmProxyInterface) object).realmGet$institute_users_id();
            if (realmGet$institute_users_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.institute_users_idIndex, rowIndex, realmGet$institute_users_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.institute_users_idIndex, rowIndex, false);
            }
            String realmGet$profile_pic = ((ChildResponseObjRealmProxyInterface) object).realmGet$profile_pic();
            if (realmGet$profile_pic != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.profile_picIndex, rowIndex, realmGet$profile_pic, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.profile_picIndex, rowIndex, false);
            }
            String realmGet$classrooms = ((ChildResponseObjRealmProxyInterface) object).realmGet$classrooms();
            if (realmGet$classrooms != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.classroomsIndex, rowIndex, realmGet$classrooms, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.classroomsIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged ChildResponseObj carrying the current values of realmObject; the depth
     * limit and cache let a caller detach a graph without copying an object twice.
     */
    public static ChildResponseObj createDetachedCopy(ChildResponseObj realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source or a depth beyond maxDepth yields null; with maxDepth 0 a call at depth 0
        // copies, while one at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed source and records the shallowest depth at which that
        // source was copied.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ChildResponseObj unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ChildResponseObj();
            // The new object is cached before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Cached at minDepth 2 and reached again at depth 3, the earlier copy is returned
                // as is; reached at depth 1, the code falls through, the same object is refilled
                // and minDepth drops to 1.
                return (ChildResponseObj) cachedObject.object;
            }
            unmanagedObject = (ChildResponseObj) cachedObject.object;
            // The existing unmanaged object is reused rather than replaced, so references already
            // handed out still point to it.
            cachedObject.minDepth = currentDepth;
        }
        final ChildResponseObjRealmProxyInterface unmanagedCopy = (ChildResponseObjRealmProxyInterface) unmanagedObject;
        final ChildResponseObjRealmProxyInterface realmSource = (ChildResponseObjRealmProxyInterface) realmObject;
        // Every property is a scalar or a string, so the copy is complete at any depth and there
        // are no links to follow.
        unmanagedCopy.realmSet$student_id(realmSource.realmGet$student_id());
        unmanagedCopy.realmSet$student_name(realmSource.realmGet$student_name());
        unmanagedCopy.realmSet$department_id(realmSource.realmGet$department_id());
        unmanagedCopy.realmSet$department_name(realmSource.realmGet$department_name());
        unmanagedCopy.realmSet$institute_id(realmSource.realmGet$institute_id());
        unmanagedCopy.realmSet$institute_name(realmSource.realmGet$institute_name());
        unmanagedCopy.realmSet$parent_institute_user_id(realmSource.realmGet$parent_institute_user_id());
        unmanagedCopy.realmSet$year_id(realmSource.realmGet$year_id());
        unmanagedCopy.realmSet$year_name(realmSource.realmGet$year_name());
        unmanagedCopy.realmSet$institute_users_id(realmSource.realmGet$institute_users_id());
        unmanagedCopy.realmSet$profile_pic(realmSource.realmGet$profile_pic());
        unmanagedCopy.realmSet$classrooms(realmSource.realmGet$classrooms());
        // Returns the unmanaged copy, which no longer reflects later changes to the row.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ChildResponseObj = proxy[");
        stringBuilder.append("{student_id:");
        // Each string getter runs twice, once for the null test and once for the value; null
        // prints as the text null.
        stringBuilder.append(realmGet$student_id() != null ? realmGet$student_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{student_name:");
        stringBuilder.append(realmGet$student_name() != null ? realmGet$student_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{department_id:");
        stringBuilder.append(realmGet$department_id() != null ? realmGet$department_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{department_name:");
        stringBuilder.append(realmGet$department_name() != null ? realmGet$department_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{institute_id:");
        // Integer columns are appended as numbers with no null check, since they are required.
        stringBuilder.append(realmGet$institute_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{institute_name:");
        stringBuilder.append(realmGet$institute_name() != null ? realmGet$institute_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parent_institute_user_id:");
        stringBuilder.append(realmGet$parent_institute_user_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{year_id:");
        stringBuilder.append(realmGet$year_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{year_name:");
        stringBuilder.append(realmGet$year_name() != null ? realmGet$year_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{institute_users_id:");
        stringBuilder.append(realmGet$institute_users_id() != null ? realmGet$institute_users_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profile_pic:");
        stringBuilder.append(realmGet$profile_pic() != null ? realmGet$profile_pic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{classrooms:");
        stringBuilder.append(realmGet$classrooms() != null ? realmGet$classrooms() : "null");
        stringBuilder.append("}");
        // The closing bracket ends the proxy's field list; the fields appear in schema order.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combining; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits: rowIndex 5 gives 5, and rowIndex 4294967297 (2^32 +
        // 1) gives (2^32 + 1) ^ 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChildResponseObjRealmProxy aChildResponseObj = (ChildResponseObjRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aChildResponseObj.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths match, while null against non-null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aChildResponseObj.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table with different row indexes means different rows, so the objects are
        // unequal.
        if (proxyState.getRow$realm().getIndex() != aChildResponseObj.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
