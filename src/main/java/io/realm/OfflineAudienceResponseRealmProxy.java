/*
 * Maps the OfflineAudienceResponse model onto a Realm table. A managed instance of this subclass
 * reads and writes each field straight from its row: five required integer columns, fourteen
 * nullable string columns and two link lists to OfflineClassroomResponse and
 * OfflineSubjectResponse rows. OfflineAudienceResponseColumnInfo resolves each field name to a
 * column index once per schema. Every accessor then goes through proxyState, which
 * realm$injectObjectContext must fill before any accessor or the constructor body runs. The static
 * methods move objects into the realm (JSON objects and streams, copy and copyOrUpdate, insert and
 * insertOrUpdate) and back out of it (createDetachedCopy). Nested list items go to the matching
 * static methods of OfflineClassroomResponseRealmProxy and OfflineSubjectResponseRealmProxy, and
 * the identity maps passed in as cache keep each source object to one row or copy even when it
 * occurs several times.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dordazo.DataUtils.OfflineAudienceResponse;
import com.dordazo.DataUtils.OfflineClassroomResponse;
import com.dordazo.DataUtils.OfflineSubjectResponse;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of OfflineAudienceResponse. An instance is only usable after
 * realm$injectObjectContext has bound it to a realm and row. Every accessor here replaces plain
 * field access with reads and writes on that row, and checks first that the realm is still valid.
 */
public class OfflineAudienceResponseRealmProxy extends OfflineAudienceResponse
    implements RealmObjectProxy, OfflineAudienceResponseRealmProxyInterface {

    /**
     * Holds the column index of each of the 21 persisted fields for one schema, so accessors can
     * address columns by number instead of looking names up on every read or write.
     */
    static final class OfflineAudienceResponseColumnInfo extends ColumnInfo {
        /**
         * Each ...Index field is the position of the same-named column, filled once by the schema
         * constructor or copied from another instance. Accessors pass these numbers straight to
         * the row, so an index that did not match the table layout would read or write the wrong
         * column.
         */
        long role_idIndex;
        long subrole_idIndex;
        long idIndex;
        long institute_user_idIndex;
        long nameIndex;
        long mobileIndex;
        long profile_picIndex;
        long parent1_numberIndex;
        long parent2_numberIndex;
        long parent1_idIndex;
        long role_nameIndex;
        long parent1_institute_user_idIndex;
        long parent2_institute_user_idIndex;
        long Obtain_marksIndex;
        long city_nameIndex;
        long emailIndex;
        long parent2_idIndex;
        long statusIndex;
        long role_noIndex;
        long classroomsIndex;
        long subjectsIndex;

        /**
         * Looks up the OfflineAudienceResponse object schema and resolves every field name to its
         * column index. The names must match those in createExpectedObjectSchemaInfo and
         * FIELD_NAMES exactly, since addColumnDetails finds columns by name.
         */
        OfflineAudienceResponseColumnInfo(OsSchemaInfo schemaInfo) {
            // 21 is the number of columns whose details are recorded below; it matches the 21
            // addColumnDetails calls and the 21 properties in the expected schema.
            super(21);
            // The object schema is looked up by the same class name that getSimpleClassName
            // returns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OfflineAudienceResponse");
            this.role_idIndex = addColumnDetails("role_id", objectSchemaInfo);
            this.subrole_idIndex = addColumnDetails("subrole_id", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.institute_user_idIndex = addColumnDetails("institute_user_id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", objectSchemaInfo);
            this.mobileIndex = addColumnDetails("mobile", objectSchemaInfo);
            this.profile_picIndex = addColumnDetails("profile_pic", objectSchemaInfo);
            this.parent1_numberIndex = addColumnDetails("parent1_number", objectSchemaInfo);
            this.parent2_numberIndex = addColumnDetails("parent2_number", objectSchemaInfo);
            this.parent1_idIndex = addColumnDetails("parent1_id", objectSchemaInfo);
            this.role_nameIndex = addColumnDetails("role_name", objectSchemaInfo);
            this.parent1_institute_user_idIndex = addColumnDetails("parent1_institute_user_id", objectSchemaInfo);
            this.parent2_institute_user_idIndex = addColumnDetails("parent2_institute_user_id", objectSchemaInfo);
            this.Obtain_marksIndex = addColumnDetails("Obtain_marks", objectSchemaInfo);
            this.city_nameIndex = addColumnDetails("city_name", objectSchemaInfo);
            this.emailIndex = addColumnDetails("email", objectSchemaInfo);
            this.parent2_idIndex = addColumnDetails("parent2_id", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", objectSchemaInfo);
            this.role_noIndex = addColumnDetails("role_no", objectSchemaInfo);
            this.classroomsIndex = addColumnDetails("classrooms", objectSchemaInfo);
            this.subjectsIndex = addColumnDetails("subjects", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info with the given mutability. super copies the shared
         * details, and copy(src, this) then fills the index fields declared in this subclass.
         */
        OfflineAudienceResponseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Called through the base class to duplicate this column info, for example as a mutable or
         * immutable variant, by routing to the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OfflineAudienceResponseColumnInfo(this, mutable);
        }

        /**
         * Copies all 21 index fields from rawSrc to rawDst. Both casts throw ClassCastException if
         * either argument is a ColumnInfo of another model, so callers must pass two infos of this
         * type.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OfflineAudienceResponseColumnInfo src = (OfflineAudienceResponseColumnInfo) rawSrc;
            final OfflineAudienceResponseColumnInfo dst = (OfflineAudienceResponseColumnInfo) rawDst;
            dst.role_idIndex = src.role_idIndex;
            dst.subrole_idIndex = src.subrole_idIndex;
            dst.idIndex = src.idIndex;
            dst.institute_user_idIndex = src.institute_user_idIndex;
            dst.nameIndex = src.nameIndex;
            dst.mobileIndex = src.mobileIndex;
            dst.profile_picIndex = src.profile_picIndex;
            dst.parent1_numberIndex = src.parent1_numberIndex;
            dst.parent2_numberIndex = src.parent2_numberIndex;
            dst.parent1_idIndex = src.parent1_idIndex;
            dst.role_nameIndex = src.role_nameIndex;
            dst.parent1_institute_user_idIndex = src.parent1_institute_user_idIndex;
            dst.parent2_institute_user_idIndex = src.parent2_institute_user_idIndex;
            dst.Obtain_marksIndex = src.Obtain_marksIndex;
            dst.city_nameIndex = src.city_nameIndex;
            dst.emailIndex = src.emailIndex;
            dst.parent2_idIndex = src.parent2_idIndex;
            dst.statusIndex = src.statusIndex;
            dst.role_noIndex = src.role_noIndex;
            dst.classroomsIndex = src.classroomsIndex;
            dst.subjectsIndex = src.subjectsIndex;
        }
    }

    /**
     * Schema this proxy expects for its table, built once when the class loads. Because this
     * initializer comes before the static block below, it runs before FIELD_NAMES is filled; that
     * is fine because createExpectedObjectSchemaInfo does not read FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final List<String> FIELD_NAMES;
    static {
        // Field names in the same order as the columns declared in createExpectedObjectSchemaInfo,
        // with capacity 21 for the 21 entries.
        List<String> fieldNames = new ArrayList<String>(21);
        fieldNames.add("role_id");
        fieldNames.add("subrole_id");
        fieldNames.add("id");
        fieldNames.add("institute_user_id");
        fieldNames.add("name");
        fieldNames.add("mobile");
        fieldNames.add("profile_pic");
        fieldNames.add("parent1_number");
        fieldNames.add("parent2_number");
        fieldNames.add("parent1_id");
        fieldNames.add("role_name");
        fieldNames.add("parent1_institute_user_id");
        fieldNames.add("parent2_institute_user_id");
        fieldNames.add("Obtain_marks");
        fieldNames.add("city_name");
        fieldNames.add("email");
        fieldNames.add("parent2_id");
        fieldNames.add("status");
        fieldNames.add("role_no");
        fieldNames.add("classrooms");
        fieldNames.add("subjects");
        // Wrapped as unmodifiable so callers of getFieldNames cannot add or remove names from the
        // shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Resolved column indexes for the realm this object lives in, taken from the object context at
     * injection time.
     */
    private OfflineAudienceResponseColumnInfo columnInfo;
    /**
     * Binds this object to its realm and row. It stays null until realm$injectObjectContext runs,
     * and every accessor, hashCode and equals dereference it.
     */
    private ProxyState<OfflineAudienceResponse> proxyState;
    /**
     * Wrapper around the row's classrooms link list, created lazily and kept so repeated
     * realmGet$classrooms calls return the same RealmList instance; subjectsRealmList below plays
     * the same role for subjects.
     */
    private RealmList<OfflineClassroomResponse> classroomsRealmList;
    private RealmList<OfflineSubjectResponse> subjectsRealmList;

    /**
     * Package-private, so only the realm machinery creates proxies. proxyState must already be set
     * by realm$injectObjectContext before this body runs, or setConstructionFinished throws
     * NullPointerException. Once it returns, setters stop taking the construction path.
     */
    OfflineAudienceResponseRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info, default-value flag and excluded field names
     * that BaseRealm.objectContext holds at the time of the call. The early return makes a second
     * call a no-op, so an already bound proxy keeps its row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast holds only if the context was filled for the OfflineAudienceResponse table;
        // another model's column info here would throw ClassCastException.
        columnInfo = (OfflineAudienceResponseColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<OfflineAudienceResponse>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads role_id from the row. checkIfValid throws if the realm is closed or used from the
     * wrong thread. The stored long is narrowed to int, so a stored 4294967297 would come back as
     * 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$role_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.role_idIndex);
    }

    /**
     * Writes role_id in one of two ways. While the object is still under construction, the write
     * is either dropped (when defaults are not accepted) or stored as a default value on the
     * table. Afterwards it checks the realm and writes the row directly.
     */
    public void realmSet$role_id(int value) {
        if (proxyState.isUnderConstruction()) {
            // When the object was created without accepting defaults, as copy does, assignments
            // made while it is still under construction are discarded here, so they cannot stand
            // in for the values written after construction.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Goes through the table with the row index and true as the last argument, which marks
            // the value as a default rather than an explicit write.
            row.getTable().setLong(columnInfo.role_idIndex, row.getIndex(), value, true);
            return;
        }

        // The validity check applies only on the normal path; the construction branch above
        // returns before reaching it.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.role_idIndex, value);
    }

    /**
     * Same narrowing read as realmGet$role_id, for subrole_id; the column is required, so there is
     * no null case.
     */
    @SuppressWarnings("cast")
    public int realmGet$subrole_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.subrole_idIndex);
    }

    /**
     * Follows the same construction and normal paths as realmSet$role_id. An int always fits the
     * required integer column, so no null handling is needed.
     */
    public void realmSet$subrole_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.subrole_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.subrole_idIndex, value);
    }

    /**
     * Reads the id column as an int. The schema declares it neither primary key nor indexed, and
     * no row creation in this class checks it, so several rows may hold the same id value.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Stores id like the other integer setters. Since id is not a primary key, setting it never
     * looks up or merges with another row.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
    }

    /**
     * Reads institute_user_id, narrowing the stored long to int as the other integer getters do.
     */
    @SuppressWarnings("cast")
    public int realmGet$institute_user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.institute_user_idIndex);
    }

    /**
     * During construction, a value of 0 is written as a default just like any other value; only
     * the acceptDefaultValue flag decides whether it reaches the row.
     */
    public void realmSet$institute_user_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.institute_user_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.institute_user_idIndex, value);
    }

    /**
     * Returns the name column. The column is nullable, so null comes back when the row holds no
     * value.
     */
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Nullable string setter: each path calls setNull for null and setString otherwise, because
     * the row has separate calls for the two cases. The other string setters below follow the same
     * pattern for their own columns.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null under construction is recorded as a default null rather than skipped, as long
            // as defaults are accepted.
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Outside construction the realm must be valid before either write; checkIfValid throws
        // instead of writing to a closed realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    /**
     * Reads the nullable mobile column as stored; no format is applied or checked.
     */
    public String realmGet$mobile() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mobileIndex);
    }

    /**
     * Same two-path, null-aware write as realmSet$name, aimed at mobileIndex.
     */
    public void realmSet$mobile(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mobileIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mobileIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mobileIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mobileIndex, value);
        }
    }

    /**
     * Returns profile_pic as the stored string, or null; the column holds text only.
     */
    public String realmGet$profile_pic() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.profile_picIndex);
    }

    /**
     * Null-aware setter for profile_pic, the same in shape as realmSet$name.
     */
    public void realmSet$profile_pic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.profile_picIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.profile_picIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.profile_picIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.profile_picIndex, value);
        }
    }

    /**
     * Reads parent1_number. It is a string column, so characters such as leading zeros or a plus
     * sign come back exactly as written.
     */
    public String realmGet$parent1_number() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.parent1_numberIndex);
    }

    /**
     * Writes parent1_number through the construction path or the row, with null mapped to setNull.
     */
    public void realmSet$parent1_number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.parent1_numberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.parent1_numberIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.parent1_numberIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.parent1_numberIndex, value);
        }
    }

    /**
     * Reads parent2_number from its own nullable string column.
     */
    public String realmGet$parent2_number() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.parent2_numberIndex);
    }

    /**
     * Writes parent2_number. Under construction with defaults refused, the value is dropped
     * without touching the row.
     */
    public void realmSet$parent2_number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.parent2_numberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.parent2_numberIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.parent2_numberIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.parent2_numberIndex, value);
        }
    }

    /**
     * Reads parent1_id, which, unlike id, is a nullable string column.
     */
    public String realmGet$parent1_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.parent1_idIndex);
    }

    /**
     * Writes parent1_id. A null value is stored as null, which the required integer columns have
     * no way to accept.
     */
    public void realmSet$parent1_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.parent1_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.parent1_idIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.parent1_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.parent1_idIndex, value);
        }
    }

    /**
     * Reads role_name as stored, or null.
     */
    public String realmGet$role_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.role_nameIndex);
    }

    /**
     * Writes role_name. Outside construction, a write on a closed realm throws from checkIfValid
     * before touching the row.
     */
    public void realmSet$role_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.role_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.role_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.role_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.role_nameIndex, value);
        }
    }

    /**
     * Reads parent1_institute_user_id, held as a nullable string although institute_user_id itself
     * is a required integer.
     */
    public String realmGet$parent1_institute_user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.parent1_institute_user_idIndex);
    }

    /**
     * Writes parent1_institute_user_id with the usual null-aware two-path logic.
     */
    public void realmSet$parent1_institute_user_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.parent1_institute_user_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.parent1_institute_user_idIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.parent1_institute_user_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.parent1_institute_user_idIndex, value);
        }
    }

    /**
     * Reads parent2_institute_user_id from its nullable string column.
     */
    public String realmGet$parent2_institute_user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.parent2_institute_user_idIndex);
    }

    /**
     * Writes parent2_institute_user_id; during construction with defaults accepted, a null becomes
     * a default null on the table.
     */
    public void realmSet$parent2_institute_user_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.parent2_institute_user_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.parent2_institute_user_idIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.parent2_institute_user_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.parent2_institute_user_idIndex, value);
        }
    }

    /**
     * Reads Obtain_marks as a string. No number parsing happens here, so a value such as "7.5"
     * comes back exactly as text.
     */
    public String realmGet$Obtain_marks() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.Obtain_marksIndex);
    }

    /**
     * Writes Obtain_marks as text or null; any numeric conversion is up to callers.
     */
    public void realmSet$Obtain_marks(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.Obtain_marksIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.Obtain_marksIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.Obtain_marksIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.Obtain_marksIndex, value);
        }
    }

    /**
     * Reads city_name from its nullable string column.
     */
    public String realmGet$city_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.city_nameIndex);
    }

    /**
     * Writes city_name through the construction default path or the row.
     */
    public void realmSet$city_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.city_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.city_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.city_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.city_nameIndex, value);
        }
    }

    /**
     * Reads email as stored; no validation is done in either direction.
     */
    public String realmGet$email() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.emailIndex);
    }

    /**
     * Writes email without checking its format; null stores a null in the column.
     */
    public void realmSet$email(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.emailIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.emailIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.emailIndex, value);
        }
    }

    /**
     * Reads parent2_id from its nullable string column.
     */
    public String realmGet$parent2_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.parent2_idIndex);
    }

    /**
     * Writes parent2_id, mapping null to setNull on both paths.
     */
    public void realmSet$parent2_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.parent2_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.parent2_idIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.parent2_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.parent2_idIndex, value);
        }
    }

    /**
     * Reads status, the fifth required integer column, narrowing the stored long to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    /**
     * Writes status. Like the other integer setters it has no null case, since the parameter is a
     * primitive int.
     */
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
    }

    /**
     * Reads role_no from a nullable string column, so values come back as text.
     */
    public String realmGet$role_no() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.role_noIndex);
    }

    /**
     * Writes role_no, the last scalar field, with the same null-aware logic as the other string
     * setters.
     */
    public void realmSet$role_no(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.role_noIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.role_noIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.role_noIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.role_noIndex, value);
        }
    }

    /**
     * Returns the classrooms link list. The RealmList wrapper is created on the first call and
     * cached; it is built on the row's native list, so changes to the links show through the
     * cached instance.
     */
    public RealmList<OfflineClassroomResponse> realmGet$classrooms() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (classroomsRealmList != null) {
            return classroomsRealmList;
        } else {
            // getModelList returns the native link list for this row's classrooms column. The
            // RealmList built on it is managed and tied to the same realm.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.classroomsIndex);
            classroomsRealmList = new RealmList<OfflineClassroomResponse>(OfflineClassroomResponse.class, osList, proxyState.getRealm$realm());
            return classroomsRealmList;
        }
    }

    /**
     * Replaces the classrooms links with the items of value. Under construction it may skip the
     * write, or first copy unmanaged items into the realm. It then reuses the existing link slots
     * when the sizes match, and otherwise clears and re-adds them.
     */
    public void realmSet$classrooms(RealmList<OfflineClassroomResponse> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields listed as excluded are left untouched during construction.
            // createOrUpdateUsingJsonObject excludes lists that are present in the JSON, so the
            // JSON contents fill them instead.
            if (proxyState.getExcludeFields$realm().contains("classrooms")) {
                return;
            }
            // An unmanaged list cannot be linked directly. A new list is built in which unmanaged
            // items are replaced by the managed objects that copyToRealm returns.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<OfflineClassroomResponse> original = value;
                value = new RealmList<OfflineClassroomResponse>();
                for (OfflineClassroomResponse item : original) {
                    // Null entries and already managed items pass through unchanged; each
                    // unmanaged item is copied and becomes a new managed object.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both the construction path and the normal path reach here. The construction branch has
        // no return after its copy step, so the prepared value is written like any other.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.classroomsIndex);
        // When the new list has as many items as the existing links, each slot is overwritten in
        // place. For example, three links replaced by three items gives three setRow calls and no
        // removal.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OfflineClassroomResponse linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // The link slot stores the item's row index, read through its proxy state. The
                // cast to RealmObjectProxy means every item here must be a managed proxy.
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Here the sizes differ or value is null, so all links are removed first. A null value
            // leaves the list empty; otherwise, for example two items replacing three links, the
            // list is rebuilt with two addRow calls.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OfflineClassroomResponse linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy, cached wrapper as realmGet$classrooms, over the subjects link column.
     */
    public RealmList<OfflineSubjectResponse> realmGet$subjects() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (subjectsRealmList != null) {
            return subjectsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.subjectsIndex);
            subjectsRealmList = new RealmList<OfflineSubjectResponse>(OfflineSubjectResponse.class, osList, proxyState.getRealm$realm());
            return subjectsRealmList;
        }
    }

    /**
     * Mirrors realmSet$classrooms for the subjects column, including the exclude check on
     * "subjects" and the copy of unmanaged items into the realm during construction.
     */
    public void realmSet$subjects(RealmList<OfflineSubjectResponse> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("subjects")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<OfflineSubjectResponse> original = value;
                value = new RealmList<OfflineSubjectResponse>();
                for (OfflineSubjectResponse item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.subjectsIndex);
        // Matching sizes keep the existing link slots and overwrite them position by position.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OfflineSubjectResponse linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A null value ends here with no links; a non-null list of another size rebuilds the
            // links from scratch in value order.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OfflineSubjectResponse linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares the table layout this proxy expects: the class name, 21 persisted properties and no
     * computed ones. For each plain property, the three booleans are primary key, indexed and
     * required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("OfflineAudienceResponse", 21, 0);
        // All integer fields are marked required. That is why the JSON readers throw on null for
        // them and their setters have no null branch.
        builder.addPersistedProperty("role_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("subrole_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("institute_user_id", RealmFieldType.INTEGER, false, false, true);
        // String fields are optional, matching the setNull branches in their setters.
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mobile", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("profile_pic", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("parent1_number", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("parent2_number", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("parent1_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("role_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("parent1_institute_user_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("parent2_institute_user_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Obtain_marks", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("city_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("parent2_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("role_no", RealmFieldType.STRING, false, false, false);
        // List properties link to other tables by class name, so those tables must be part of the
        // same schema.
        builder.addPersistedLinkProperty("classrooms", RealmFieldType.LIST, "OfflineClassroomResponse");
        builder.addPersistedLinkProperty("subjects", RealmFieldType.LIST, "OfflineSubjectResponse");
        return builder.build();
    }

    /**
     * Returns the schema built once at class load; every caller gets the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates the column info for a realm's schema; accessors then use its indexes.
     */
    @SuppressWarnings("cast")
    public static OfflineAudienceResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OfflineAudienceResponseColumnInfo(schemaInfo);
    }

    /**
     * Name of the model as used for its table, matching the name in the expected schema and in the
     * column lookup.
     */
    public static String getSimpleClassName() {
        return "OfflineAudienceResponse";
    }

    /**
     * Returns the unmodifiable list of the 21 persisted field names, in column order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed row and fills it from the JSON object, setting only keys that are
     * present. Absent keys keep whatever value the row got at creation. List keys are rebuilt from
     * their nested objects.
     */
    @SuppressWarnings("cast")
    public static OfflineAudienceResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // List keys present in the JSON are excluded from default values during creation, so those
        // lists are filled only from the JSON. Capacity 2 covers the two list fields.
        List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("classrooms")) {
            excludeFields.add("classrooms");
        }
        if (json.has("subjects")) {
            excludeFields.add("subjects");
        }
        // The row is created before any field is read, with default values accepted, so an
        // exception later in this method leaves that row in place with the fields set so far. No
        // primary key is involved, so every call adds a row; update is only forwarded to the
        // nested calls.
        OfflineAudienceResponse obj = realm.createObjectInternal(OfflineAudienceResponse.class, true, excludeFields);

        OfflineAudienceResponseRealmProxyInterface objProxy = (OfflineAudienceResponseRealmProxyInterface) obj;
        if (json.has("role_id")) {
            // A null for a required integer column is rejected with IllegalArgumentException; a
            // value that is not a number makes getInt throw JSONException instead.
            if (json.isNull("role_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'role_id' to null.");
            }
            // The object has finished construction by now, so this is a normal row write, not a
            // default.
            objProxy.realmSet$role_id((int) json.getInt("role_id"));
        }
        if (json.has("subrole_id")) {
            if (json.isNull("subrole_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subrole_id' to null.");
            }
            objProxy.realmSet$subrole_id((int) json.getInt("subrole_id"));
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            }
            objProxy.realmSet$id((int) json.getInt("id"));
        }
        if (json.has("institute_user_id")) {
            if (json.isNull("institute_user_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'institute_user_id' to null.");
            }
            objProxy.realmSet$institute_user_id((int) json.getInt("institute_user_id"));
        }
        // For nullable strings, a JSON null stores null and any other value goes through
        // getString.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("mobile")) {
            if (json.isNull("mobile")) {
                objProxy.realmSet$mobile(null);
            } else {
                objProxy.realmSet$mobile((String) json.getString("mobile"));
            }
        }
        if (json.has("profile_pic")) {
            if (json.isNull("profile_pic")) {
                objProxy.realmSet$profile_pic(null);
            } else {
                objProxy.realmSet$profile_pic((String) json.getString("profile_pic"));
            }
        }
        if (json.has("parent1_number")) {
            if (json.isNull("parent1_number")) {
                objProxy.realmSet$parent1_number(null);
            } else {
                objProxy.realmSet$parent1_number((String) json.getString("parent1_number"));
            }
        }
        if (json.has("parent2_number")) {
            if (json.isNull("parent2_number")) {
                objProxy.realmSet$parent2_number(null);
            } else {
                objProxy.realmSet$parent2_number((String) json.getString("parent2_number"));
            }
        }
        if (json.has("parent1_id")) {
            if (json.isNull("parent1_id")) {
                objProxy.realmSet$parent1_id(null);
            } else {
                objProxy.realmSet$parent1_id((String) json.getString("parent1_id"));
            }
        }
        if (json.has("role_name")) {
            if (json.isNull("role_name")) {
                objProxy.realmSet$role_name(null);
            } else {
                objProxy.realmSet$role_name((String) json.getString("role_name"));
            }
        }
        if (json.has("parent1_institute_user_id")) {
            if (json.isNull("parent1_institute_user_id")) {
                objProxy.realmSet$parent1_institute_user_id(null);
            } else {
                objProxy.realmSet$parent1_institute_user_id((String) json.getString("parent1_institute_user_id"));
            }
        }
        if (json.has("parent2_institute_user_id")) {
            if (json.isNull("parent2_institute_user_id")) {
                objProxy.realmSet$parent2_institute_user_id(null);
            } else {
                objProxy.realmSet$parent2_institute_user_id((String) json.getString("parent2_institute_user_id"));
            }
        }
        if (json.has("Obtain_marks")) {
            if (json.isNull("Obtain_marks")) {
                objProxy.realmSet$Obtain_marks(null);
            } else {
                objProxy.realmSet$Obtain_marks((String) json.getString("Obtain_marks"));
            }
        }
        if (json.has("city_name")) {
            if (json.isNull("city_name")) {
                objProxy.realmSet$city_name(null);
            } else {
                objProxy.realmSet$city_name((String) json.getString("city_name"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                objProxy.realmSet$email(null);
            } else {
                objProxy.realmSet$email((String) json.getString("email"));
            }
        }
        if (json.has("parent2_id")) {
            if (json.isNull("parent2_id")) {
                objProxy.realmSet$parent2_id(null);
            } else {
                objProxy.realmSet$parent2_id((String) json.getString("parent2_id"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            }
            objProxy.realmSet$status((int) json.getInt("status"));
        }
        if (json.has("role_no")) {
            if (json.isNull("role_no")) {
                objProxy.realmSet$role_no(null);
            } else {
                objProxy.realmSet$role_no((String) json.getString("role_no"));
            }
        }
        // A JSON null for a list key empties the links through realmSet$classrooms(null). An array
        // clears the list and appends one child per element, created or updated by
        // OfflineClassroomResponseRealmProxy.
        if (json.has("classrooms")) {
            if (json.isNull("classrooms")) {
                objProxy.realmSet$classrooms(null);
            } else {
                // Clearing first means the row ends with exactly the array's items, in array
                // order, rather than keeping earlier links.
                objProxy.realmGet$classrooms().clear();
                JSONArray array = json.getJSONArray("classrooms");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException if an element is not an object; the
                    // nested call receives the same realm and update flag.
                    OfflineClassroomResponse item = OfflineClassroomResponseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$classrooms().add(item);
                }
            }
        }
        if (json.has("subjects")) {
            if (json.isNull("subjects")) {
                objProxy.realmSet$subjects(null);
            } else {
                objProxy.realmGet$subjects().clear();
                JSONArray array = json.getJSONArray("subjects");
                for (int i = 0; i < array.length(); i++) {
                    OfflineSubjectResponse item = OfflineSubjectResponseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$subjects().add(item);
                }
            }
        }
        // Returns the managed row whose setters were called above.
        return obj;
    }

    /**
     * Parses one JSON object from the stream into an unmanaged object and only then copies it into
     * the realm, so an exception before the end stores nothing for this object. Unknown names are
     * skipped.
     */
    @SuppressWarnings("cast")
    public static OfflineAudienceResponse createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        OfflineAudienceResponse obj = new OfflineAudienceResponse();
        OfflineAudienceResponseRealmProxyInterface objProxy = (OfflineAudienceResponseRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object, or beginObject throws. Names
        // may arrive in any order, and each one is handled by its own branch.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("role_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token before the throw, leaving the reader past
                    // the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'role_id' to null.");
                } else {
                    // nextInt throws if the token cannot be read exactly as an int, for example
                    // 3.5 or 3000000000.
                    objProxy.realmSet$role_id((int) reader.nextInt());
                }
            } else if (name.equals("subrole_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'subrole_id' to null.");
                } else {
                    objProxy.realmSet$subrole_id((int) reader.nextInt());
                }
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("institute_user_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'institute_user_id' to null.");
                } else {
                    objProxy.realmSet$institute_user_id((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A null token for a nullable string is consumed and stored as null on the
                    // unmanaged object.
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("mobile")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mobile(null);
                } else {
                    objProxy.realmSet$mobile((String) reader.nextString());
                }
            } else if (name.equals("profile_pic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$profile_pic(null);
                } else {
                    objProxy.realmSet$profile_pic((String) reader.nextString());
                }
            } else if (name.equals("parent1_number")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$parent1_number(null);
                } else {
                    objProxy.realmSet$parent1_number((String) reader.nextString());
                }
            } else if (name.equals("parent2_number")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$parent2_number(null);
                } else {
                    objProxy.realmSet$parent2_number((String) reader.nextString());
                }
            } else if (name.equals("parent1_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$parent1_id(null);
                } else {
                    objProxy.realmSet$parent1_id((String) reader.nextString());
                }
            } else if (name.equals("role_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$role_name(null);
                } else {
                    objProxy.realmSet$role_name((String) reader.nextString());
                }
            } else if (name.equals("parent1_institute_user_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$parent1_institute_user_id(null);
                } else {
                    objProxy.realmSet$parent1_institute_user_id((String) reader.nextString());
                }
            } else if (name.equals("parent2_institute_user_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$parent2_institute_user_id(null);
                } else {
                    objProxy.realmSet$parent2_institute_user_id((String) reader.nextString());
                }
            } else if (name.equals("Obtain_marks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Obtain_marks(null);
                } else {
                    objProxy.realmSet$Obtain_marks((String) reader.nextString());
                }
            } else if (name.equals("city_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$city_name(null);
                } else {
                    objProxy.realmSet$city_name((String) reader.nextString());
                }
            } else if (name.equals("email")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$email(null);
                } else {
                    objProxy.realmSet$email((String) reader.nextString());
                }
            } else if (name.equals("parent2_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$parent2_id(null);
                } else {
                    objProxy.realmSet$parent2_id((String) reader.nextString());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    objProxy.realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("role_no")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$role_no(null);
                } else {
                    objProxy.realmSet$role_no((String) reader.nextString());
                }
            } else if (name.equals("classrooms")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$classrooms(null);
                } else {
                    // A fresh unmanaged list is set before the array is read, so the
                    // realmGet$classrooms calls below have a list to append to.
                    // OfflineClassroomResponseRealmProxy parses each element from the same reader.
                    objProxy.realmSet$classrooms(new RealmList<OfflineClassroomResponse>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each nested call reads one element from the shared reader, and hasNext
                        // decides whether another element follows.
                        OfflineClassroomResponse item = OfflineClassroomResponseRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$classrooms().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("subjects")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subjects(null);
                } else {
                    objProxy.realmSet$subjects(new RealmList<OfflineSubjectResponse>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OfflineSubjectResponse item = OfflineSubjectResponseRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$subjects().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are ignored by consuming their value, whatever its shape.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader is positioned after this object.
        reader.endObject();
        // copyToRealm stores the filled unmanaged object, and its managed result is returned
        // rather than obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns an object unchanged when it is already managed by a realm with the same path. Throws
     * when it belongs to a realm on another thread. Otherwise copies it, reusing an earlier copy
     * from cache.
     */
    public static OfflineAudienceResponse copyOrUpdate(Realm realm, OfflineAudienceResponse object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // An unbound proxy or a plain unmanaged object skips these checks and goes on to the
            // cache and the copy.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from the same file
                // but from an instance on another thread is still rejected.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // The same path means the object is already stored in this realm, so no copy is
                // made and the same reference is returned.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the copies made in this operation, so an object
        // reachable twice through the lists is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OfflineAudienceResponse) cachedRealmObject;
        }
        // A cache miss produces a fresh managed copy through copy, which also records itself in
        // cache.
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and caches it against the source before copying anything. It then copies
     * every scalar field and rebuilds each list item by item, recursing through copyOrUpdate of
     * the item types.
     */
    @SuppressWarnings("cast")
    public static OfflineAudienceResponse copy(Realm realm, OfflineAudienceResponse newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OfflineAudienceResponse) cachedRealmObject;
        }

        // Defaults are refused and no fields are excluded, so assignments made while the new
        // object is constructed are not written; the copies below set every scalar column.
        OfflineAudienceResponse realmObject = realm.createObjectInternal(OfflineAudienceResponse.class, false, Collections.<String>emptyList());
        // Caching before the fields are copied lets any later lookup of newObject in the same
        // cache, including one from a nested copy, resolve to this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        OfflineAudienceResponseRealmProxyInterface realmObjectSource = (OfflineAudienceResponseRealmProxyInterface) newObject;
        OfflineAudienceResponseRealmProxyInterface realmObjectCopy = (OfflineAudienceResponseRealmProxyInterface) realmObject;

        // Each scalar is read through the source's accessor, which works whether the source is
        // unmanaged or managed by another realm on this thread.
        realmObjectCopy.realmSet$role_id(realmObjectSource.realmGet$role_id());
        realmObjectCopy.realmSet$subrole_id(realmObjectSource.realmGet$subrole_id());
        realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
        realmObjectCopy.realmSet$institute_user_id(realmObjectSource.realmGet$institute_user_id());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$mobile(realmObjectSource.realmGet$mobile());
        realmObjectCopy.realmSet$profile_pic(realmObjectSource.realmGet$profile_pic());
        realmObjectCopy.realmSet$parent1_number(realmObjectSource.realmGet$parent1_number());
        realmObjectCopy.realmSet$parent2_number(realmObjectSource.realmGet$parent2_number());
        realmObjectCopy.realmSet$parent1_id(realmObjectSource.realmGet$parent1_id());
        realmObjectCopy.realmSet$role_name(realmObjectSource.realmGet$role_name());
        realmObjectCopy.realmSet$parent1_institute_user_id(realmObjectSource.realmGet$parent1_institute_user_id());
        realmObjectCopy.realmSet$parent2_institute_user_id(realmObjectSource.realmGet$parent2_institute_user_id());
        realmObjectCopy.realmSet$Obtain_marks(realmObjectSource.realmGet$Obtain_marks());
        realmObjectCopy.realmSet$city_name(realmObjectSource.realmGet$city_name());
        realmObjectCopy.realmSet$email(realmObjectSource.realmGet$email());
        realmObjectCopy.realmSet$parent2_id(realmObjectSource.realmGet$parent2_id());
        realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());
        realmObjectCopy.realmSet$role_no(realmObjectSource.realmGet$role_no());

        // A null source list leaves the new row's list as it was created; otherwise the target
        // list is cleared and rebuilt in source order.
        RealmList<OfflineClassroomResponse> classroomsList = realmObjectSource.realmGet$classrooms();
        if (classroomsList != null) {
            RealmList<OfflineClassroomResponse> classroomsRealmList = realmObjectCopy.realmGet$classrooms();
            classroomsRealmList.clear();
            for (int i = 0; i < classroomsList.size(); i++) {
                OfflineClassroomResponse classroomsItem = classroomsList.get(i);
                // Items already copied in this operation are linked to their existing copies; the
                // others go through OfflineClassroomResponseRealmProxy.copyOrUpdate with the same
                // cache and update flag.
                OfflineClassroomResponse cachedclassrooms = (OfflineClassroomResponse) cache.get(classroomsItem);
                if (cachedclassrooms != null) {
                    classroomsRealmList.add(cachedclassrooms);
                } else {
                    classroomsRealmList.add(OfflineClassroomResponseRealmProxy.copyOrUpdate(realm, classroomsItem, update, cache));
                }
            }
        }

        // Subjects are copied the same way, with OfflineSubjectResponseRealmProxy handling each
        // uncached item.
        RealmList<OfflineSubjectResponse> subjectsList = realmObjectSource.realmGet$subjects();
        if (subjectsList != null) {
            RealmList<OfflineSubjectResponse> subjectsRealmList = realmObjectCopy.realmGet$subjects();
            subjectsRealmList.clear();
            for (int i = 0; i < subjectsList.size(); i++) {
                OfflineSubjectResponse subjectsItem = subjectsList.get(i);
                OfflineSubjectResponse cachedsubjects = (OfflineSubjectResponse) cache.get(subjectsItem);
                if (cachedsubjects != null) {
                    subjectsRealmList.add(cachedsubjects);
                } else {
                    subjectsRealmList.add(OfflineSubjectResponseRealmProxy.copyOrUpdate(realm, subjectsItem, update, cache));
                }
            }
        }

        // Returns the new managed object, which is also the value stored in cache for newObject.
        return realmObject;
    }

    /**
     * Writes one object into a new row using native table calls and returns that row's index. An
     * object already managed by a realm with the same path is not copied; its own row index is
     * returned instead.
     */
    public static long insert(Realm realm, OfflineAudienceResponse object, Map<RealmModel, Long> cache) {
        // The check compares file paths, so an object managed by a realm on another file is copied
        // into a new row below.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table, its native pointer and the column info are fetched once and used for every
        // write below.
        Table table = realm.getTable(OfflineAudienceResponse.class);
        long tableNativePtr = table.getNativePtr();
        OfflineAudienceResponseColumnInfo columnInfo = (OfflineAudienceResponseColumnInfo) realm.getSchema().getColumnInfo(OfflineAudienceResponse.class);
        // A new row is created every time this point is reached; no lookup by id takes place.
        long rowIndex = OsObject.createRow(table);
        // Recorded before the lists are walked, so nested inserts sharing this cache can find this
        // object's row.
        cache.put(object, rowIndex);
        // Integer fields are written unconditionally; the final false marks each one as an
        // explicit write, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.role_idIndex, rowIndex, ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$role_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.subrole_idIndex, rowIndex, ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$subrole_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.institute_user_idIndex, rowIndex, ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$institute_user_id(), false);
        String realmGet$name = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$name();
        // Null strings are skipped rather than written as null, so those columns keep the value
        // the new row was created with.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$mobile = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$mobile();
        if (realmGet$mobile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobileIndex, rowIndex, realmGet$mobile, false);
        }
        String realmGet$profile_pic = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$profile_pic();
        if (realmGet$profile_pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profile_picIndex, rowIndex, realmGet$profile_pic, false);
        }
        String realmGet$parent1_number = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$parent1_number();
        if (realmGet$parent1_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent1_numberIndex, rowIndex, realmGet$parent1_number, false);
        }
        String realmGet$parent2_number = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$parent2_number();
        if (realmGet$parent2_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent2_numberIndex, rowIndex, realmGet$parent2_number, false);
        }
        String realmGet$parent1_id = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$parent1_id();
        if (realmGet$parent1_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent1_idIndex, rowIndex, realmGet$parent1_id, false);
        }
        String realmGet$role_name = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$role_name();
        if (realmGet$role_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.role_nameIndex, rowIndex, realmGet$role_name, false);
        }
        String realmGet$parent1_institute_user_id = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$parent1_institute_user_id();
        if (realmGet$parent1_institute_user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent1_institute_user_idIndex, rowIndex, realmGet$parent1_institute_user_id, false);
        }
        String realmGet$parent2_institute_user_id = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$parent2_institute_user_id();
        if (realmGet$parent2_institute_user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent2_institute_user_idIndex, rowIndex, realmGet$parent2_institute_user_id, false);
        }
        String realmGet$Obtain_marks = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$Obtain_marks();
        if (realmGet$Obtain_marks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Obtain_marksIndex, rowIndex, realmGet$Obtain_marks, false);
        }
        String realmGet$city_name = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$city_name();
        if (realmGet$city_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city_nameIndex, rowIndex, realmGet$city_name, false);
        }
        String realmGet$email = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
        }
        String realmGet$parent2_id = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$parent2_id();
        if (realmGet$parent2_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent2_idIndex, rowIndex, realmGet$parent2_id, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$status(), false);
        String realmGet$role_no = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$role_no();
        if (realmGet$role_no != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.role_noIndex, rowIndex, realmGet$role_no, false);
        }

        // Only a non-null list is linked. Each item reuses a row index from cache or is inserted
        // through OfflineClassroomResponseRealmProxy.insert, then appended, so an item listed
        // twice links the same row twice.
        RealmList<OfflineClassroomResponse> classroomsList = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$classrooms();
        if (classroomsList != null) {
            // The OsList is opened on the new row's classrooms column, and addRow appends link
            // targets by row index.
            OsList classroomsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.classroomsIndex);
            for (OfflineClassroomResponse classroomsItem : classroomsList) {
                // A null from this lookup means the item has not been written in this operation
                // yet.
                Long cacheItemIndexclassrooms = cache.get(classroomsItem);
                if (cacheItemIndexclassrooms == null) {
                    cacheItemIndexclassrooms = OfflineClassroomResponseRealmProxy.insert(realm, classroomsItem, cache);
                }
                classroomsOsList.addRow(cacheItemIndexclassrooms);
            }
        }

        RealmList<OfflineSubjectResponse> subjectsList = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$subjects();
        if (subjectsList != null) {
            OsList subjectsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subjectsIndex);
            for (OfflineSubjectResponse subjectsItem : subjectsList) {
                Long cacheItemIndexsubjects = cache.get(subjectsItem);
                if (cacheItemIndexsubjects == null) {
                    cacheItemIndexsubjects = OfflineSubjectResponseRealmProxy.insert(realm, subjectsItem, cache);
                }
                subjectsOsList.addRow(cacheItemIndexsubjects);
            }
        }

        // The returned index is also the value that cache now holds for object.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table and column info are looked up once, then each object from the
     * iterator gets its own new row unless it was already handled.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OfflineAudienceResponse.class);
        long tableNativePtr = table.getNativePtr();
        OfflineAudienceResponseColumnInfo columnInfo = (OfflineAudienceResponseColumnInfo) realm.getSchema().getColumnInfo(OfflineAudienceResponse.class);
        OfflineAudienceResponse object = null;
        while (objects.hasNext()) {
            object = (OfflineAudienceResponse) objects.next();
            // Objects already in cache are skipped, whether they repeat in the iterator or were
            // inserted earlier as list items, so each gets one row.
            if (cache.containsKey(object)) {
                continue;
            }
            // A managed object of the same realm path is recorded under its own row index and not
            // copied, so later list items that refer to it link to that row.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // From here the body for each object matches single insert, including skipping null
            // strings and walking both lists.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.role_idIndex, rowIndex, ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$role_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.subrole_idIndex, rowIndex, ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$subrole_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.institute_user_idIndex, rowIndex, ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$institute_user_id(), false);
            String realmGet$name = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            }
            String realmGet$mobile = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$mobile();
            if (realmGet$mobile != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mobileIndex, rowIndex, realmGet$mobile, false);
            }
            String realmGet$profile_pic = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$profile_pic();
            if (realmGet$profile_pic != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.profile_picIndex, rowIndex, realmGet$profile_pic, false);
            }
            String realmGet$parent1_number = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$parent1_number();
            if (realmGet$parent1_number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.parent1_numberIndex, rowIndex, realmGet$parent1_number, false);
            }
            String realmGet$parent2_number = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$parent2_number();
            if (realmGet$parent2_number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.parent2_numberIndex, rowIndex, realmGet$parent2_number, false);
            }
            String realmGet$parent1_id = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$parent1_id();
            if (realmGet$parent1_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.parent1_idIndex, rowIndex, realmGet$parent1_id, false);
            }
            String realmGet$role_name = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$role_name();
            if (realmGet$role_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.role_nameIndex, rowIndex, realmGet$role_name, false);
            }
            String realmGet$parent1_institute_user_id = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$parent1_institute_user_id();
            if (realmGet$parent1_institute_user_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.parent1_institute_user_idIndex, rowIndex, realmGet$parent1_institute_user_id, false);
            }
            String realmGet$parent2_institute_user_id = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$parent2_institute_user_id();
            if (realmGet$parent2_institute_user_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.parent2_institute_user_idIndex, rowIndex, realmGet$parent2_institute_user_id, false);
            }
            String realmGet$Obtain_marks = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$Obtain_marks();
            if (realmGet$Obtain_marks != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.Obtain_marksIndex, rowIndex, realmGet$Obtain_marks, false);
            }
            String realmGet$city_name = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$city_name();
            if (realmGet$city_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.city_nameIndex, rowIndex, realmGet$city_name, false);
            }
            String realmGet$email = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
            }
            String realmGet$parent2_id = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$parent2_id();
            if (realmGet$parent2_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.parent2_idIndex, rowIndex, realmGet$parent2_id, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$status(), false);
            String realmGet$role_no = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$role_no();
            if (realmGet$role_no != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.role_noIndex, rowIndex, realmGet$role_no, false);
            }

            RealmList<OfflineClassroomResponse> classroomsList = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$classrooms();
            if (classroomsList != null) {
                OsList classroomsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.classroomsIndex);
                for (OfflineClassroomResponse classroomsItem : classroomsList) {
                    Long cacheItemIndexclassrooms = cache.get(classroomsItem);
                    if (cacheItemIndexclassrooms == null) {
                        cacheItemIndexclassrooms = OfflineClassroomResponseRealmProxy.insert(realm, classroomsItem, cache);
                    }
                    classroomsOsList.addRow(cacheItemIndexclassrooms);
                }
            }

            RealmList<OfflineSubjectResponse> subjectsList = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$subjects();
            if (subjectsList != null) {
                OsList subjectsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subjectsIndex);
                for (OfflineSubjectResponse subjectsItem : subjectsList) {
                    Long cacheItemIndexsubjects = cache.get(subjectsItem);
                    if (cacheItemIndexsubjects == null) {
                        cacheItemIndexsubjects = OfflineSubjectResponseRealmProxy.insert(realm, subjectsItem, cache);
                    }
                    subjectsOsList.addRow(cacheItemIndexsubjects);
                }
            }

        }
    }

    /**
     * Like insert, except that every nullable column is written, null included, and each list is
     * reconciled against the row's current links. A new row is still created for each object.
     */
    public static long insertOrUpdate(Realm realm, OfflineAudienceResponse object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(OfflineAudienceResponse.class);
        long tableNativePtr = table.getNativePtr();
        OfflineAudienceResponseColumnInfo columnInfo = (OfflineAudienceResponseColumnInfo) realm.getSchema().getColumnInfo(OfflineAudienceResponse.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.role_idIndex, rowIndex, ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$role_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.subrole_idIndex, rowIndex, ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$subrole_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.institute_user_idIndex, rowIndex, ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$institute_user_id(), false);
        String realmGet$name = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // Unlike insert, null strings are written as explicit nulls, so the column ends up
            // null whatever value the new row held.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$mobile = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$mobile();
        if (realmGet$mobile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mobileIndex, rowIndex, realmGet$mobile, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mobileIndex, rowIndex, false);
        }
        String realmGet$profile_pic = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$profile_pic();
        if (realmGet$profile_pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profile_picIndex, rowIndex, realmGet$profile_pic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profile_picIndex, rowIndex, false);
        }
        String realmGet$parent1_number = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$parent1_number();
        if (realmGet$parent1_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent1_numberIndex, rowIndex, realmGet$parent1_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parent1_numberIndex, rowIndex, false);
        }
        String realmGet$parent2_number = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$parent2_number();
        if (realmGet$parent2_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent2_numberIndex, rowIndex, realmGet$parent2_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parent2_numberIndex, rowIndex, false);
        }
        String realmGet$parent1_id = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$parent1_id();
        if (realmGet$parent1_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent1_idIndex, rowIndex, realmGet$parent1_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parent1_idIndex, rowIndex, false);
        }
        String realmGet$role_name = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$role_name();
        if (realmGet$role_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.role_nameIndex, rowIndex, realmGet$role_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.role_nameIndex, rowIndex, false);
        }
        String realmGet$parent1_institute_user_id = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$parent1_institute_user_id();
        if (realmGet$parent1_institute_user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent1_institute_user_idIndex, rowIndex, realmGet$parent1_institute_user_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parent1_institute_user_idIndex, rowIndex, false);
        }
        String realmGet$parent2_institute_user_id = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$parent2_institute_user_id();
        if (realmGet$parent2_institute_user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent2_institute_user_idIndex, rowIndex, realmGet$parent2_institute_user_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parent2_institute_user_idIndex, rowIndex, false);
        }
        String realmGet$Obtain_marks = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$Obtain_marks();
        if (realmGet$Obtain_marks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Obtain_marksIndex, rowIndex, realmGet$Obtain_marks, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Obtain_marksIndex, rowIndex, false);
        }
        String realmGet$city_name = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$city_name();
        if (realmGet$city_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city_nameIndex, rowIndex, realmGet$city_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.city_nameIndex, rowIndex, false);
        }
        String realmGet$email = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
        }
        String realmGet$parent2_id = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$parent2_id();
        if (realmGet$parent2_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent2_idIndex, rowIndex, realmGet$parent2_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parent2_idIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$status(), false);
        String realmGet$role_no = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$role_no();
        if (realmGet$role_no != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.role_noIndex, rowIndex, realmGet$role_no, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.role_noIndex, rowIndex, false);
        }

        // The link list is opened before the source list is read, so its current size can be
        // compared with the source's.
        OsList classroomsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.classroomsIndex);
        RealmList<OfflineClassroomResponse> classroomsList = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$classrooms();
        // Equal sizes overwrite slots in place with setRow; each item is resolved through cache or
        // through OfflineClassroomResponseRealmProxy.insertOrUpdate.
        if (classroomsList != null && classroomsList.size() == classroomsOsList.size()) {
            int objectCount = classroomsList.size();
            for (int i = 0; i < objectCount; i++) {
                OfflineClassroomResponse classroomsItem = classroomsList.get(i);
                Long cacheItemIndexclassrooms = cache.get(classroomsItem);
                if (cacheItemIndexclassrooms == null) {
                    cacheItemIndexclassrooms = OfflineClassroomResponseRealmProxy.insertOrUpdate(realm, classroomsItem, cache);
                }
                classroomsOsList.setRow(i, cacheItemIndexclassrooms);
            }
        } else {
            // Otherwise all links are dropped. A null source leaves the list empty, and a non-null
            // one is appended item by item.
            classroomsOsList.removeAll();
            if (classroomsList != null) {
                for (OfflineClassroomResponse classroomsItem : classroomsList) {
                    Long cacheItemIndexclassrooms = cache.get(classroomsItem);
                    if (cacheItemIndexclassrooms == null) {
                        cacheItemIndexclassrooms = OfflineClassroomResponseRealmProxy.insertOrUpdate(realm, classroomsItem, cache);
                    }
                    classroomsOsList.addRow(cacheItemIndexclassrooms);
                }
            }
        }

        // Subjects get the same size comparison and overwrite-or-rebuild handling, through
        // OfflineSubjectResponseRealmProxy.insertOrUpdate.
        OsList subjectsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subjectsIndex);
        RealmList<OfflineSubjectResponse> subjectsList = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$subjects();
        if (subjectsList != null && subjectsList.size() == subjectsOsList.size()) {
            int objectCount = subjectsList.size();
            for (int i = 0; i < objectCount; i++) {
                OfflineSubjectResponse subjectsItem = subjectsList.get(i);
                Long cacheItemIndexsubjects = cache.get(subjectsItem);
                if (cacheItemIndexsubjects == null) {
                    cacheItemIndexsubjects = OfflineSubjectResponseRealmProxy.insertOrUpdate(realm, subjectsItem, cache);
                }
                subjectsOsList.setRow(i, cacheItemIndexsubjects);
            }
        } else {
            subjectsOsList.removeAll();
            if (subjectsList != null) {
                for (OfflineSubjectResponse subjectsItem : subjectsList) {
                    Long cacheItemIndexsubjects = cache.get(subjectsItem);
                    if (cacheItemIndexsubjects == null) {
                        cacheItemIndexsubjects = OfflineSubjectResponseRealmProxy.insertOrUpdate(realm, subjectsItem, cache);
                    }
                    subjectsOsList.addRow(cacheItemIndexsubjects);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It skips objects already in cache, records same-realm managed
     * objects under their own row index, and writes the rest like the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OfflineAudienceResponse.class);
        long tableNativePtr = table.getNativePtr();
        OfflineAudienceResponseColumnInfo columnInfo = (OfflineAudienceResponseColumnInfo) realm.getSchema().getColumnInfo(OfflineAudienceResponse.class);
        OfflineAudienceResponse object = null;
        while (objects.hasNext()) {
            object = (OfflineAudienceResponse) objects.next();
            // The cache check turns each later occurrence of an object in the iterator into a
            // no-op after its first row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.role_idIndex, rowIndex, ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$role_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.subrole_idIndex, rowIndex, ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$subrole_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.institute_user_idIndex, rowIndex, ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$institute_user_id(), false);
            String realmGet$name = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            String realmGet$mobile = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$mobile();
            if (realmGet$mobile != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mobileIndex, rowIndex, realmGet$mobile, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mobileIndex, rowIndex, false);
            }
            String realmGet$profile_pic = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$profile_pic();
            if (realmGet$profile_pic != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.profile_picIndex, rowIndex, realmGet$profile_pic, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.profile_picIndex, rowIndex, false);
            }
            String realmGet$parent1_number = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$parent1_number();
            if (realmGet$parent1_number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.parent1_numberIndex, rowIndex, realmGet$parent1_number, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.parent1_numberIndex, rowIndex, false);
            }
            String realmGet$parent2_number = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$parent2_number();
            if (realmGet$parent2_number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.parent2_numberIndex, rowIndex, realmGet$parent2_number, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.parent2_numberIndex, rowIndex, false);
            }
            String realmGet$parent1_id = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$parent1_id();
            if (realmGet$parent1_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.parent1_idIndex, rowIndex, realmGet$parent1_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.parent1_idIndex, rowIndex, false);
            }
            String realmGet$role_name = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$role_name();
            if (realmGet$role_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.role_nameIndex, rowIndex, realmGet$role_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.role_nameIndex, rowIndex, false);
            }
            String realmGet$parent1_institute_user_id = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$parent1_institute_user_id();
            if (realmGet$parent1_institute_user_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.parent1_institute_user_idIndex, rowIndex, realmGet$parent1_institute_user_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.parent1_institute_user_idIndex, rowIndex, false);
            }
            String realmGet$parent2_institute_user_id = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$parent2_institute_user_id();
            if (realmGet$parent2_institute_user_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.parent2_institute_user_idIndex, rowIndex, realmGet$parent2_institute_user_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.parent2_institute_user_idIndex, rowIndex, false);
            }
            String realmGet$Obtain_marks = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$Obtain_marks();
            if (realmGet$Obtain_marks != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.Obtain_marksIndex, rowIndex, realmGet$Obtain_marks, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.Obtain_marksIndex, rowIndex, false);
            }
            String realmGet$city_name = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$city_name();
            if (realmGet$city_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.city_nameIndex, rowIndex, realmGet$city_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.city_nameIndex, rowIndex, false);
            }
            String realmGet$email = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
            }
            String realmGet$parent2_id = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$parent2_id();
            if (realmGet$parent2_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.parent2_idIndex, rowIndex, realmGet$parent2_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.parent2_idIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$status(), false);
            String realmGet$role_no = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$role_no();
            if (realmGet$role_no != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.role_noIndex, rowIndex, realmGet$role_no, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.role_noIndex, rowIndex, false);
            }

            // List handling for each object matches the single-object insertOrUpdate.
            OsList classroomsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.classroomsIndex);
            RealmList<OfflineClassroomResponse> classroomsList = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$classrooms();
            if (classroomsList != null && classroomsList.size() == classroomsOsList.size()) {
                int objectCount = classroomsList.size();
                for (int i = 0; i < objectCount; i++) {
                    OfflineClassroomResponse classroomsItem = classroomsList.get(i);
                    Long cacheItemIndexclassrooms = cache.get(classroomsItem);
                    if (cacheItemIndexclassrooms == null) {
                        cacheItemIndexclassrooms = OfflineClassroomResponseRealmProxy.insertOrUpdate(realm, classroomsItem, cache);
                    }
                    classroomsOsList.setRow(i, cacheItemIndexclassrooms);
                }
            } else {
                classroomsOsList.removeAll();
                if (classroomsList != null) {
                    for (OfflineClassroomResponse classroomsItem : classroomsList) {
                        Long cacheItemIndexclassrooms = cache.get(classroomsItem);
                        if (cacheItemIndexclassrooms == null) {
                            cacheItemIndexclassrooms = OfflineClassroomResponseRealmProxy.insertOrUpdate(realm, classroomsItem, cache);
                        }
                        classroomsOsList.addRow(cacheItemIndexclassrooms);
                    }
                }
            }

            OsList subjectsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subjectsIndex);
            RealmList<OfflineSubjectResponse> subjectsList = ((OfflineAudienceResponseRealmProxyInterface) object).realmGet$subjects();
            if (subjectsList != null && subjectsList.size() == subjectsOsList.size()) {
                int objectCount = subjectsList.size();
                for (int i = 0; i < objectCount; i++) {
                    OfflineSubjectResponse subjectsItem = subjectsList.get(i);
                    Long cacheItemIndexsubjects = cache.get(subjectsItem);
                    if (cacheItemIndexsubjects == null) {
                        cacheItemIndexsubjects = OfflineSubjectResponseRealmProxy.insertOrUpdate(realm, subjectsItem, cache);
                    }
                    subjectsOsList.setRow(i, cacheItemIndexsubjects);
                }
            } else {
                subjectsOsList.removeAll();
                if (subjectsList != null) {
                    for (OfflineSubjectResponse subjectsItem : subjectsList) {
                        Long cacheItemIndexsubjects = cache.get(subjectsItem);
                        if (cacheItemIndexsubjects == null) {
                            cacheItemIndexsubjects = OfflineSubjectResponseRealmProxy.insertOrUpdate(realm, subjectsItem, cache);
                        }
                        subjectsOsList.addRow(cacheItemIndexsubjects);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following lists down to maxDepth levels.
     * currentDepth is the level of this call, and cache keeps one copy per source object for the
     * whole walk.
     */
    public static OfflineAudienceResponse createDetachedCopy(OfflineAudienceResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 1, a root passed in at depth 0 fills both lists by calling the item
        // proxies at depth 1, while a root passed in at depth 1 gets null lists. A depth past
        // maxDepth or a null source returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Cache entries pair the copy with the smallest depth it was filled at, so the same source
        // object always maps to one unmanaged instance.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OfflineAudienceResponse unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OfflineAudienceResponse();
            // The entry is stored before the fields are filled, so any later lookup of realmObject
            // in this cache during the list walk finds this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The copy was already filled at this depth or a shallower one, so it is deep
                // enough. For example, cached at depth 1 and met again at depth 2, it is returned
                // as is.
                return (OfflineAudienceResponse) cachedObject.object;
            }
            unmanagedObject = (OfflineAudienceResponse) cachedObject.object;
            // Met at a shallower depth than before, say 1 after 2, the same instance is refilled
            // from here so its lists can reach deeper, and the new minimum is recorded.
            cachedObject.minDepth = currentDepth;
        }
        OfflineAudienceResponseRealmProxyInterface unmanagedCopy = (OfflineAudienceResponseRealmProxyInterface) unmanagedObject;
        OfflineAudienceResponseRealmProxyInterface realmSource = (OfflineAudienceResponseRealmProxyInterface) realmObject;

        // Scalar fields are copied at every depth up to maxDepth; only the lists depend on the
        // depth that remains.
        unmanagedCopy.realmSet$role_id(realmSource.realmGet$role_id());
        unmanagedCopy.realmSet$subrole_id(realmSource.realmGet$subrole_id());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$institute_user_id(realmSource.realmGet$institute_user_id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$mobile(realmSource.realmGet$mobile());
        unmanagedCopy.realmSet$profile_pic(realmSource.realmGet$profile_pic());
        unmanagedCopy.realmSet$parent1_number(realmSource.realmGet$parent1_number());
        unmanagedCopy.realmSet$parent2_number(realmSource.realmGet$parent2_number());
        unmanagedCopy.realmSet$parent1_id(realmSource.realmGet$parent1_id());
        unmanagedCopy.realmSet$role_name(realmSource.realmGet$role_name());
        unmanagedCopy.realmSet$parent1_institute_user_id(realmSource.realmGet$parent1_institute_user_id());
        unmanagedCopy.realmSet$parent2_institute_user_id(realmSource.realmGet$parent2_institute_user_id());
        unmanagedCopy.realmSet$Obtain_marks(realmSource.realmGet$Obtain_marks());
        unmanagedCopy.realmSet$city_name(realmSource.realmGet$city_name());
        unmanagedCopy.realmSet$email(realmSource.realmGet$email());
        unmanagedCopy.realmSet$parent2_id(realmSource.realmGet$parent2_id());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$role_no(realmSource.realmGet$role_no());

        // Deep copy of classrooms
        if (currentDepth == maxDepth) {
            // At the last allowed depth the copy gets null here, not an empty list, even if the
            // managed list has items.
            unmanagedCopy.realmSet$classrooms(null);
        } else {
            RealmList<OfflineClassroomResponse> managedlistItemList = realmSource.realmGet$classrooms();
            RealmList<OfflineClassroomResponse> unmanagedlistItemList = new RealmList<OfflineClassroomResponse>();
            // The new list is attached before items are added, and items are appended in managed
            // order.
            unmanagedCopy.realmSet$classrooms(unmanagedlistItemList);
            int nextDepth = currentDepth + 1;
            int size = managedlistItemList.size();
            for (int i = 0; i < size; i++) {
                OfflineClassroomResponse managedlistItemListItem = managedlistItemList.get(i);
                // Each list item is converted by the item proxy at currentDepth + 1, with the same
                // maxDepth and cache.
                OfflineClassroomResponse unmanagedlistItemListItem = OfflineClassroomResponseRealmProxy.createDetachedCopy(managedlistItemListItem, nextDepth, maxDepth, cache);
                unmanagedlistItemList.add(unmanagedlistItemListItem);
            }
        }
        // Deep copy of subjects
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$subjects(null);
        } else {
            RealmList<OfflineSubjectResponse> managedlistItemList = realmSource.realmGet$subjects();
            RealmList<OfflineSubjectResponse> unmanagedlistItemList = new RealmList<OfflineSubjectResponse>();
            unmanagedCopy.realmSet$subjects(unmanagedlistItemList);
            int nextDepth = currentDepth + 1;
            int size = managedlistItemList.size();
            for (int i = 0; i < size; i++) {
                OfflineSubjectResponse managedlistItemListItem = managedlistItemList.get(i);
                OfflineSubjectResponse unmanagedlistItemListItem = OfflineSubjectResponseRealmProxy.createDetachedCopy(managedlistItemListItem, nextDepth, maxDepth, cache);
                unmanagedlistItemList.add(unmanagedlistItemListItem);
            }
        }

        // Returns the cached instance, which may have been created earlier in the walk and just
        // refilled.
        return unmanagedObject;
    }

    /**
     * Exposes the binding so other code can reach this object's realm and row, as the list setters
     * and insert methods in this class do through RealmObjectProxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity is the realm file path, the table name and the row index, so two proxies for the
     * same row in the same file hash alike regardless of field values.
     */
    @Override
    public int hashCode() {
        // proxyState must be set; on a proxy that was never bound, hashCode and equals throw
        // NullPointerException.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination. The row index is folded from 64 to 32 bits by xor with its
        // high half, so index 5 contributes 5 and index 4294967296 contributes 1.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only to another proxy of exactly this class with the same realm path, table name and
     * row index, the same inputs hashCode uses. A plain OfflineAudienceResponse has a different
     * class, so it never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OfflineAudienceResponseRealmProxy aOfflineAudienceResponse = (OfflineAudienceResponseRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aOfflineAudienceResponse.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal, while one null and one non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOfflineAudienceResponse.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last; it only identifies the same row once path and table are
        // known to match.
        if (proxyState.getRow$realm().getIndex() != aOfflineAudienceResponse.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
