/*
 * Binds the ExamSubmitObj model to a Realm table with twenty columns: seventeen nullable strings,
 * two required booleans and one required integer. ExamSubmitObjColumnInfo looks up each column's
 * index in the schema by name, and a proxy instance pairs those indices with a ProxyState whose
 * row every realmGet$/realmSet$ accessor reads or writes. Static helpers bring data in from a
 * JSONObject or a JsonReader, by copying an unmanaged object into the Realm, or by writing rows
 * straight through native table setters in insert and insertOrUpdate. createDetachedCopy copies
 * data back out into an unmanaged object. realm$injectObjectContext must run before any accessor,
 * because it is the only place columnInfo and proxyState are assigned.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dordazo.calenderModule.Exam.ExamSubmitObj;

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
 * Extends the model class, so a managed row can be handed out wherever an ExamSubmitObj is
 * expected. It also implements the accessor interface, so the static helpers below can reach
 * fields through realmGet$/realmSet$ without caring whether the object is this proxy or a plain
 * model instance cast to that interface.
 */
public class ExamSubmitObjRealmProxy extends com.dordazo.calenderModule.Exam.ExamSubmitObj
    implements RealmObjectProxy, io.realm.ExamSubmitObjRealmProxyInterface {

    /**
     * Holds the native column index of each persisted property, so accessors can address a column
     * by number instead of looking up its name on every call. One instance per schema is shared by
     * all proxies of this class through realm$injectObjectContext.
     */
    static final class ExamSubmitObjColumnInfo extends ColumnInfo {
        /**
         * Each of the twenty long fields stores the column index for the property of the same
         * name, as returned by addColumnDetails in the schema constructor, or as copied from
         * another instance in copy(ColumnInfo, ColumnInfo).
         */
        long total_marksIndex;
        long year_idIndex;
        long exam_nameIndex;
        long faculty_idIndex;
        long exam_timeIndex;
        long exam_dateIndex;
        long class_idIndex;
        long department_idIndex;
        long i_idIndex;
        long user_idIndex;
        long timestamp_keyIndex;
        long send_smsIndex;
        long isFromExamSchedulerIndex;
        long examSchedulerExamIdIndex;
        long examIdIndex;
        long isEditIndex;
        long subject_idIndex;
        long send_sms_parentIndex;
        long send_sms_nonIndex;
        long dataIndex;

        ExamSubmitObjColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity passed to the base class is the number of columns registered below.
            // Adding or removing a property means changing this count, the addColumnDetails calls,
            // the copy method, the schema builder and FIELD_NAMES together.
            super(20);
            // The schema is looked up under the same class name that getSimpleClassName returns
            // and that createExpectedObjectSchemaInfo builds. If the names differ, no matching
            // object schema is found for the lookups below.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ExamSubmitObj");
            // addColumnDetails finds the named property in the object schema, records its details
            // in the base class, and returns the column index kept in the field. The property
            // names must match the schema builder's names exactly, including case, for example
            // "isFromExamScheduler".
            this.total_marksIndex = addColumnDetails("total_marks", objectSchemaInfo);
            this.year_idIndex = addColumnDetails("year_id", objectSchemaInfo);
            this.exam_nameIndex = addColumnDetails("exam_name", objectSchemaInfo);
            this.faculty_idIndex = addColumnDetails("faculty_id", objectSchemaInfo);
            this.exam_timeIndex = addColumnDetails("exam_time", objectSchemaInfo);
            this.exam_dateIndex = addColumnDetails("exam_date", objectSchemaInfo);
            this.class_idIndex = addColumnDetails("class_id", objectSchemaInfo);
            this.department_idIndex = addColumnDetails("department_id", objectSchemaInfo);
            this.i_idIndex = addColumnDetails("i_id", objectSchemaInfo);
            this.user_idIndex = addColumnDetails("user_id", objectSchemaInfo);
            this.timestamp_keyIndex = addColumnDetails("timestamp_key", objectSchemaInfo);
            this.send_smsIndex = addColumnDetails("send_sms", objectSchemaInfo);
            this.isFromExamSchedulerIndex = addColumnDetails("isFromExamScheduler", objectSchemaInfo);
            this.examSchedulerExamIdIndex = addColumnDetails("examSchedulerExamId", objectSchemaInfo);
            this.examIdIndex = addColumnDetails("examId", objectSchemaInfo);
            this.isEditIndex = addColumnDetails("isEdit", objectSchemaInfo);
            this.subject_idIndex = addColumnDetails("subject_id", objectSchemaInfo);
            this.send_sms_parentIndex = addColumnDetails("send_sms_parent", objectSchemaInfo);
            this.send_sms_nonIndex = addColumnDetails("send_sms_non", objectSchemaInfo);
            this.dataIndex = addColumnDetails("data", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class copies its own state under the given mutability, and
         * then the subclass-specific indices are copied field by field.
         */
        ExamSubmitObjColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // This step is needed because the base constructor only knows about its own state.
            // Without it, every index field of the new instance would stay at the default value 0
            // and point at the first column.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a fresh instance carrying the same twenty indices, with the requested
            // mutability. The base class can duplicate column info this way without knowing the
            // concrete type.
            return new ExamSubmitObjColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast unconditionally, so passing column info of any other model
            // class throws ClassCastException here before any field is touched.
            final ExamSubmitObjColumnInfo src = (ExamSubmitObjColumnInfo) rawSrc;
            final ExamSubmitObjColumnInfo dst = (ExamSubmitObjColumnInfo) rawDst;
            dst.total_marksIndex = src.total_marksIndex;
            dst.year_idIndex = src.year_idIndex;
            dst.exam_nameIndex = src.exam_nameIndex;
            dst.faculty_idIndex = src.faculty_idIndex;
            dst.exam_timeIndex = src.exam_timeIndex;
            dst.exam_dateIndex = src.exam_dateIndex;
            dst.class_idIndex = src.class_idIndex;
            dst.department_idIndex = src.department_idIndex;
            dst.i_idIndex = src.i_idIndex;
            dst.user_idIndex = src.user_idIndex;
            dst.timestamp_keyIndex = src.timestamp_keyIndex;
            dst.send_smsIndex = src.send_smsIndex;
            dst.isFromExamSchedulerIndex = src.isFromExamSchedulerIndex;
            dst.examSchedulerExamIdIndex = src.examSchedulerExamIdIndex;
            dst.examIdIndex = src.examIdIndex;
            dst.isEditIndex = src.isEditIndex;
            dst.subject_idIndex = src.subject_idIndex;
            dst.send_sms_parentIndex = src.send_sms_parentIndex;
            dst.send_sms_nonIndex = src.send_sms_nonIndex;
            dst.dataIndex = src.dataIndex;
        }
    }

    /**
     * Built once when the class loads and then shared. It is initialised before the FIELD_NAMES
     * block runs, which is fine because createExpectedObjectSchemaInfo never reads FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final List<String> FIELD_NAMES;
    static {
        // The names are added in the same order as the columns in the schema builder and the
        // column info constructor, with twenty entries and an initial capacity sized to match.
        List<String> fieldNames = new ArrayList<String>(20);
        fieldNames.add("total_marks");
        fieldNames.add("year_id");
        fieldNames.add("exam_name");
        fieldNames.add("faculty_id");
        fieldNames.add("exam_time");
        fieldNames.add("exam_date");
        fieldNames.add("class_id");
        fieldNames.add("department_id");
        fieldNames.add("i_id");
        fieldNames.add("user_id");
        fieldNames.add("timestamp_key");
        fieldNames.add("send_sms");
        fieldNames.add("isFromExamScheduler");
        fieldNames.add("examSchedulerExamId");
        fieldNames.add("examId");
        fieldNames.add("isEdit");
        fieldNames.add("subject_id");
        fieldNames.add("send_sms_parent");
        fieldNames.add("send_sms_non");
        fieldNames.add("data");
        // Wrapped as unmodifiable so that getFieldNames can hand out this single shared list
        // without callers being able to change it.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Null until realm$injectObjectContext runs. Every accessor dereferences it, so calling one
     * earlier fails with a NullPointerException.
     */
    private ExamSubmitObjColumnInfo columnInfo;
    /**
     * The link to the owning Realm and the row. Its under-construction flag decides which branch
     * each setter takes, and equals and hashCode identify the object from its path, table and row
     * index.
     */
    private ProxyState<com.dordazo.calenderModule.Exam.ExamSubmitObj> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have assigned
     * it. The field has no initializer, so a value set while the superclass constructor runs is
     * not reset before this line. Marking construction finished moves every later setter call onto
     * the managed write path.
     */
    ExamSubmitObjRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Guard that makes injection idempotent: once proxyState exists, a second call leaves the
        // object bound to its first Realm and row and ignores whatever context is current now.
        if (this.proxyState != null) {
            return;
        }

        // The shared object context carries the Realm, row, column info and flags staged by the
        // code that is materialising this object. All four values below must be read from it
        // before that context is reused for another object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the staged column info belongs to ExamSubmitObj. A context prepared for
        // another class would throw ClassCastException here.
        this.columnInfo = (ExamSubmitObjColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.dordazo.calenderModule.Exam.ExamSubmitObj>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copies the accept-default-value flag that the setters consult while the object is under
        // construction. When it is false, assignments made during construction are dropped instead
        // of being written as defaults.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The exclude-fields list is stored alongside the other context values. No method in this
        // file reads it back.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each string getter first checks that the owning Realm can still be used from here, then
     * reads the cell through the row. The cast is a no-op on a String and only explains the
     * cast-warning suppression. A database null comes back as Java null.
     */
    @SuppressWarnings("cast")
    public String realmGet$total_marks() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.total_marksIndex);
    }

    public void realmSet$total_marks(String value) {
        // Setters have two paths. While the object is under construction, the write goes through
        // the Table with an explicit row index and the default flag set to true. Afterwards, it
        // goes through the Row after a validity check.
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, any assignment made during construction is
            // discarded. The column then keeps whatever value the row was created with.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null is stored as a database null, not as an empty string. Because the column is
                // nullable, getters later return null for it rather than "".
                row.getTable().setNull(columnInfo.total_marksIndex, row.getIndex(), true);
                return;
            }
            // The trailing true marks the write as a default value, which distinguishes a value
            // set during construction from a later explicit assignment.
            row.getTable().setString(columnInfo.total_marksIndex, row.getIndex(), value, true);
            return;
        }

        // The validity check comes before touching the row, so writing to a deleted object or a
        // closed Realm fails here instead of in native code.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // A null value needs its own call because setString takes the non-null path. Every
            // string setter in this class repeats this branch for its own column.
            proxyState.getRow$realm().setNull(columnInfo.total_marksIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.total_marksIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$year_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.year_idIndex);
    }

    public void realmSet$year_id(String value) {
        // Same two-path pattern as the total_marks setter. The construction path reads
        // row.getIndex() itself because the Table setters address cells by column and row index
        // rather than through the Row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.year_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.year_idIndex, row.getIndex(), value, true);
            return;
        }

        // On the managed path, the validity check also guards against writing after the proxy's
        // Realm has been closed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.year_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.year_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$exam_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.exam_nameIndex);
    }

    public void realmSet$exam_name(String value) {
        // A construction-time write is skipped silently, with no exception, when defaults are
        // rejected. copy() relies on this when it creates its target with default values turned
        // off.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.exam_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.exam_nameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.exam_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.exam_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$faculty_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.faculty_idIndex);
    }

    /**
     * faculty_id uses the same nullable-string pattern. A null argument sets the column to null on
     * both paths.
     */
    public void realmSet$faculty_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.faculty_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.faculty_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.faculty_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.faculty_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$exam_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.exam_timeIndex);
    }

    public void realmSet$exam_time(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.exam_timeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.exam_timeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.exam_timeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.exam_timeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$exam_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.exam_dateIndex);
    }

    /**
     * exam_date is stored as an opaque string. No parsing or date validation happens on either the
     * read or the write path.
     */
    public void realmSet$exam_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.exam_dateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.exam_dateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.exam_dateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.exam_dateIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$class_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.class_idIndex);
    }

    public void realmSet$class_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.class_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.class_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.class_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.class_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$department_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.department_idIndex);
    }

    public void realmSet$department_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @SuppressWarnings("cast")
    public String realmGet$i_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.i_idIndex);
    }

    /**
     * i_id is treated like every other nullable string column, and nothing checks that it is
     * unique. Two rows may hold the same value.
     */
    public void realmSet$i_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.i_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.i_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.i_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.i_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_idIndex);
    }

    public void realmSet$user_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.user_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.user_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$timestamp_key() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.timestamp_keyIndex);
    }

    /**
     * timestamp_key is a plain string column as well. Any ordering or uniqueness it might imply is
     * not enforced here.
     */
    public void realmSet$timestamp_key(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timestamp_keyIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.timestamp_keyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timestamp_keyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.timestamp_keyIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$send_sms() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.send_smsIndex);
    }

    /**
     * send_sms is persisted as a string, not a boolean. Whatever text the caller supplies,
     * including an empty string, is stored as given.
     */
    public void realmSet$send_sms(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.send_smsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.send_smsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.send_smsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.send_smsIndex, value);
    }

    /**
     * isFromExamScheduler is a required boolean column. The getter has no null case, and the cast
     * on a primitive boolean changes nothing.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isFromExamScheduler() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFromExamSchedulerIndex);
    }

    /**
     * The primitive parameter cannot be null, so unlike the string setters there is no null branch
     * on either path.
     */
    public void realmSet$isFromExamScheduler(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The construction-time write still carries the default flag true, exactly like the
            // string setters.
            row.getTable().setBoolean(columnInfo.isFromExamSchedulerIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isFromExamSchedulerIndex, value);
    }

    /**
     * The column stores a 64-bit long. Every writer in this class stores an int value, whether
     * from the setter, JSON getInt, JsonReader nextInt or the insert helpers, so the narrowing
     * cast returns it unchanged. For example, a stored 42L comes back as 42.
     */
    @SuppressWarnings("cast")
    public int realmGet$examSchedulerExamId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.examSchedulerExamIdIndex);
    }

    /**
     * The int argument is widened to long for both setLong calls below. A negative value such as
     * -1 is stored as -1L and read back as -1.
     */
    public void realmSet$examSchedulerExamId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.examSchedulerExamIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.examSchedulerExamIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$examId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.examIdIndex);
    }

    /**
     * examId is a nullable string column, separate from the integer examSchedulerExamId. The two
     * are independent columns and nothing here keeps them consistent.
     */
    public void realmSet$examId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.examIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.examIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.examIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.examIdIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isEdit() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isEditIndex);
    }

    /**
     * isEdit is another required boolean, handled exactly like isFromExamScheduler.
     */
    public void realmSet$isEdit(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isEditIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isEditIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$subject_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subject_idIndex);
    }

    public void realmSet$subject_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subject_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.subject_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subject_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.subject_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$send_sms_parent() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.send_sms_parentIndex);
    }

    /**
     * send_sms_parent follows the same string pattern as send_sms. A null argument clears the
     * column.
     */
    public void realmSet$send_sms_parent(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.send_sms_parentIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.send_sms_parentIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.send_sms_parentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.send_sms_parentIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$send_sms_non() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.send_sms_nonIndex);
    }

    public void realmSet$send_sms_non(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.send_sms_nonIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.send_sms_nonIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.send_sms_nonIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.send_sms_nonIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$data() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dataIndex);
    }

    /**
     * data is the last of the twenty columns and is stored as a nullable string like the others.
     */
    public void realmSet$data(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.dataIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dataIndex, value);
    }

    /**
     * Describes the table this class expects, so the Realm can be created or checked against it:
     * twenty persisted properties and no computed ones, in the same order as FIELD_NAMES.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ExamSubmitObj", 20, 0);
        // The three flags after the type are primary key, indexed and required. The seventeen
        // string properties set all three to false: no primary key, no index, and null allowed.
        builder.addPersistedProperty("total_marks", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("year_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("exam_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("faculty_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("exam_time", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("exam_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("class_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("department_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("i_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("user_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("timestamp_key", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("send_sms", RealmFieldType.STRING, false, false, false);
        // The final true makes this boolean required. This is why both JSON readers throw
        // IllegalArgumentException when they meet null for it, and why its setter has no null
        // branch.
        builder.addPersistedProperty("isFromExamScheduler", RealmFieldType.BOOLEAN, false, false, true);
        // A required integer column backing the int examSchedulerExamId, so it can never hold
        // null.
        builder.addPersistedProperty("examSchedulerExamId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("examId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isEdit", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("subject_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("send_sms_parent", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("send_sms_non", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("data", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built when the class loaded, so every caller sees the same schema
     * description.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column info from the actual schema. Indices come from that schema's property
     * lookups, not from the order of the expected schema.
     */
    public static ExamSubmitObjColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ExamSubmitObjColumnInfo(schemaInfo);
    }

    /**
     * The table name used in the schema lookup, the schema builder and createObjectInternal.
     * Renaming it means changing every one of those literals.
     */
    public static String getSimpleClassName() {
        return "ExamSubmitObj";
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot reorder or extend it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed object and fills only the keys present in the JSON. A missing key
     * leaves the column as created, an explicit JSON null clears a string column, and a null for
     * one of the three required fields throws. The update flag is not read.
     */
    @SuppressWarnings("cast")
    public static ExamSubmitObj createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The object is created inside the Realm first and filled afterwards. The second argument
        // accepts default values, so field initialisers of the model can populate columns that the
        // JSON leaves out.
        ExamSubmitObj obj = realm.createObjectInternal(ExamSubmitObj.class, true, Collections.<String>emptyList());
        // The cast works because the managed object is a proxy instance, and the proxy implements
        // the accessor interface.
        final ExamSubmitObjRealmProxyInterface objProxy = (ExamSubmitObjRealmProxyInterface) obj;
        // has() distinguishes a missing key, which is skipped, from a key holding JSON null, which
        // isNull() reports and which clears the column below.
        if (json.has("total_marks")) {
            if (json.isNull("total_marks")) {
                objProxy.realmSet$total_marks(null);
            } else {
                // getString returns the value of the key. Through the proxy setter this lands on
                // the managed, post-construction write path.
                objProxy.realmSet$total_marks((java.lang.String) json.getString("total_marks"));
            }
        }
        if (json.has("year_id")) {
            if (json.isNull("year_id")) {
                objProxy.realmSet$year_id(null);
            } else {
                objProxy.realmSet$year_id((java.lang.String) json.getString("year_id"));
            }
        }
        if (json.has("exam_name")) {
            if (json.isNull("exam_name")) {
                objProxy.realmSet$exam_name(null);
            } else {
                objProxy.realmSet$exam_name((java.lang.String) json.getString("exam_name"));
            }
        }
        if (json.has("faculty_id")) {
            if (json.isNull("faculty_id")) {
                objProxy.realmSet$faculty_id(null);
            } else {
                objProxy.realmSet$faculty_id((java.lang.String) json.getString("faculty_id"));
            }
        }
        if (json.has("exam_time")) {
            if (json.isNull("exam_time")) {
                objProxy.realmSet$exam_time(null);
            } else {
                objProxy.realmSet$exam_time((java.lang.String) json.getString("exam_time"));
            }
        }
        if (json.has("exam_date")) {
            if (json.isNull("exam_date")) {
                objProxy.realmSet$exam_date(null);
            } else {
                objProxy.realmSet$exam_date((java.lang.String) json.getString("exam_date"));
            }
        }
        if (json.has("class_id")) {
            if (json.isNull("class_id")) {
                objProxy.realmSet$class_id(null);
            } else {
                objProxy.realmSet$class_id((java.lang.String) json.getString("class_id"));
            }
        }
        if (json.has("department_id")) {
            if (json.isNull("department_id")) {
                objProxy.realmSet$department_id(null);
            } else {
                objProxy.realmSet$department_id((java.lang.String) json.getString("department_id"));
            }
        }
        if (json.has("i_id")) {
            if (json.isNull("i_id")) {
                objProxy.realmSet$i_id(null);
            } else {
                objProxy.realmSet$i_id((java.lang.String) json.getString("i_id"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                objProxy.realmSet$user_id(null);
            } else {
                objProxy.realmSet$user_id((java.lang.String) json.getString("user_id"));
            }
        }
        if (json.has("timestamp_key")) {
            if (json.isNull("timestamp_key")) {
                objProxy.realmSet$timestamp_key(null);
            } else {
                objProxy.realmSet$timestamp_key((java.lang.String) json.getString("timestamp_key"));
            }
        }
        if (json.has("send_sms")) {
            if (json.isNull("send_sms")) {
                objProxy.realmSet$send_sms(null);
            } else {
                objProxy.realmSet$send_sms((java.lang.String) json.getString("send_sms"));
            }
        }
        // For required fields, a JSON null throws instead of storing null. Keys processed before
        // this one have already been written into the newly created object.
        if (json.has("isFromExamScheduler")) {
            if (json.isNull("isFromExamScheduler")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFromExamScheduler' to null.");
            } else {
                objProxy.realmSet$isFromExamScheduler((boolean) json.getBoolean("isFromExamScheduler"));
            }
        }
        if (json.has("examSchedulerExamId")) {
            if (json.isNull("examSchedulerExamId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'examSchedulerExamId' to null.");
            } else {
                // getInt converts the JSON value to int, and the proxy setter widens it to long
                // for storage.
                objProxy.realmSet$examSchedulerExamId((int) json.getInt("examSchedulerExamId"));
            }
        }
        if (json.has("examId")) {
            if (json.isNull("examId")) {
                objProxy.realmSet$examId(null);
            } else {
                objProxy.realmSet$examId((java.lang.String) json.getString("examId"));
            }
        }
        // isEdit receives the same null rejection as isFromExamScheduler.
        if (json.has("isEdit")) {
            if (json.isNull("isEdit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isEdit' to null.");
            } else {
                objProxy.realmSet$isEdit((boolean) json.getBoolean("isEdit"));
            }
        }
        if (json.has("subject_id")) {
            if (json.isNull("subject_id")) {
                objProxy.realmSet$subject_id(null);
            } else {
                objProxy.realmSet$subject_id((java.lang.String) json.getString("subject_id"));
            }
        }
        if (json.has("send_sms_parent")) {
            if (json.isNull("send_sms_parent")) {
                objProxy.realmSet$send_sms_parent(null);
            } else {
                objProxy.realmSet$send_sms_parent((java.lang.String) json.getString("send_sms_parent"));
            }
        }
        if (json.has("send_sms_non")) {
            if (json.isNull("send_sms_non")) {
                objProxy.realmSet$send_sms_non(null);
            } else {
                objProxy.realmSet$send_sms_non((java.lang.String) json.getString("send_sms_non"));
            }
        }
        if (json.has("data")) {
            if (json.isNull("data")) {
                objProxy.realmSet$data(null);
            } else {
                objProxy.realmSet$data((java.lang.String) json.getString("data"));
            }
        }
        // Returns the managed proxy, not an unmanaged copy, so later changes to it write straight
        // to the Realm.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain ExamSubmitObj and then copies it into the
     * Realm in one step. Unlike the JSONObject variant, no managed row exists until the whole
     * object has been parsed.
     */
    @SuppressWarnings("cast")
    public static ExamSubmitObj createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, not yet managed. The accessor calls below set its Java fields,
        // and the cast on the next line relies on the model class implementing the accessor
        // interface.
        ExamSubmitObj obj = new ExamSubmitObj();
        final ExamSubmitObjRealmProxyInterface objProxy = (ExamSubmitObjRealmProxyInterface) obj;
        // Consumes the opening brace. If the stream is positioned on anything other than an
        // object, JsonReader throws here.
        reader.beginObject();
        // Loops once per name/value pair in the object. Each branch must consume exactly one value
        // so that the next nextName call lines up.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("total_marks")) {
                // The token is peeked rather than read, so a null can be recognised before
                // choosing between nextString and skipping the value.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$total_marks((java.lang.String) reader.nextString());
                } else {
                    // The null token still has to be consumed before setting the field; otherwise
                    // the next nextName call would find a value where it expects a name.
                    reader.skipValue();
                    objProxy.realmSet$total_marks(null);
                }
            } else if (name.equals("year_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$year_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$year_id(null);
                }
            } else if (name.equals("exam_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$exam_name((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$exam_name(null);
                }
            } else if (name.equals("faculty_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$faculty_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$faculty_id(null);
                }
            } else if (name.equals("exam_time")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$exam_time((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$exam_time(null);
                }
            } else if (name.equals("exam_date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$exam_date((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$exam_date(null);
                }
            } else if (name.equals("class_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$class_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$class_id(null);
                }
            } else if (name.equals("department_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$department_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$department_id(null);
                }
            } else if (name.equals("i_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$i_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$i_id(null);
                }
            } else if (name.equals("user_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_id(null);
                }
            } else if (name.equals("timestamp_key")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$timestamp_key((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$timestamp_key(null);
                }
            } else if (name.equals("send_sms")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$send_sms((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$send_sms(null);
                }
            } else if (name.equals("isFromExamScheduler")) {
                // For required fields, the null is consumed before throwing, so the reader stays
                // in a consistent position even though parsing is abandoned.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isFromExamScheduler' to null.");
                } else {
                    objProxy.realmSet$isFromExamScheduler((boolean) reader.nextBoolean());
                }
            } else if (name.equals("examSchedulerExamId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'examSchedulerExamId' to null.");
                } else {
                    // nextInt throws if the token cannot be read as an int, for example a
                    // fractional number like 1.5.
                    objProxy.realmSet$examSchedulerExamId((int) reader.nextInt());
                }
            } else if (name.equals("examId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$examId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$examId(null);
                }
            } else if (name.equals("isEdit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isEdit' to null.");
                } else {
                    objProxy.realmSet$isEdit((boolean) reader.nextBoolean());
                }
            } else if (name.equals("subject_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subject_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subject_id(null);
                }
            } else if (name.equals("send_sms_parent")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$send_sms_parent((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$send_sms_parent(null);
                }
            } else if (name.equals("send_sms_non")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$send_sms_non((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$send_sms_non(null);
                }
            } else if (name.equals("data")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$data((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$data(null);
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // JSON properties are ignored rather than rejected.
                reader.skipValue();
            }
        }
        // Consumes the closing brace. This balances beginObject, so a caller reading an array of
        // such objects can continue.
        reader.endObject();
        // Hands the fully populated unmanaged object to copyToRealm, which returns the managed
        // copy. Fields absent from the JSON keep whatever the model constructor set.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the managed object for the given input. An object already managed by this same Realm
     * file on this thread is returned as is; otherwise a previously copied instance is looked up
     * in the cache, and as a last resort a new row is created via copy.
     */
    public static ExamSubmitObj copyOrUpdate(Realm realm, ExamSubmitObj object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only proxies can already belong to a Realm. A plain model instance always takes the
        // cache-or-copy path further down.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy whose Realm is null is treated like an unmanaged object and falls through to
            // copying.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Thread identity is checked before the path comparison, so a proxy from another
                // thread is rejected even when it points at the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file on the same thread means the object already lives in this Realm, so no
                // new row is created.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed copy within one copy operation, so the
        // same instance passed twice yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ExamSubmitObj) cachedRealmObject;
        } else {
            // copy checks the cache again itself, so it can also be called directly without going
            // through this method.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row and copies all twenty fields into it through the proxy setters. Default
     * values are not accepted, so the row holds exactly what the source object carries.
     */
    public static ExamSubmitObj copy(Realm realm, ExamSubmitObj newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A second cache check lets copy be called directly. A hit returns the earlier copy
        // without touching the Realm.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ExamSubmitObj) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            ExamSubmitObj realmObject = realm.createObjectInternal(ExamSubmitObj.class, false, Collections.<String>emptyList());
            // The new proxy is cached before any field is copied. A repeated reference to the same
            // source during this operation therefore resolves to this row instead of creating
            // another.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            final ExamSubmitObjRealmProxyInterface realmObjectSource = (ExamSubmitObjRealmProxyInterface) newObject;
            final ExamSubmitObjRealmProxyInterface realmObjectCopy = (ExamSubmitObjRealmProxyInterface) realmObject;
            // Each line reads from the source and writes through the managed setter of the copy.
            // Because construction has finished by now, these writes take the validity-checked Row
            // path rather than the default-value path.
            realmObjectCopy.realmSet$total_marks(realmObjectSource.realmGet$total_marks());
            realmObjectCopy.realmSet$year_id(realmObjectSource.realmGet$year_id());
            realmObjectCopy.realmSet$exam_name(realmObjectSource.realmGet$exam_name());
            realmObjectCopy.realmSet$faculty_id(realmObjectSource.realmGet$faculty_id());
            realmObjectCopy.realmSet$exam_time(realmObjectSource.realmGet$exam_time());
            realmObjectCopy.realmSet$exam_date(realmObjectSource.realmGet$exam_date());
            realmObjectCopy.realmSet$class_id(realmObjectSource.realmGet$class_id());
            realmObjectCopy.realmSet$department_id(realmObjectSource.realmGet$department_id());
            realmObjectCopy.realmSet$i_id(realmObjectSource.realmGet$i_id());
            realmObjectCopy.realmSet$user_id(realmObjectSource.realmGet$user_id());
            realmObjectCopy.realmSet$timestamp_key(realmObjectSource.realmGet$timestamp_key());
            realmObjectCopy.realmSet$send_sms(realmObjectSource.realmGet$send_sms());
            realmObjectCopy.realmSet$isFromExamScheduler(realmObjectSource.realmGet$isFromExamScheduler());
            realmObjectCopy.realmSet$examSchedulerExamId(realmObjectSource.realmGet$examSchedulerExamId());
            realmObjectCopy.realmSet$examId(realmObjectSource.realmGet$examId());
            realmObjectCopy.realmSet$isEdit(realmObjectSource.realmGet$isEdit());
            realmObjectCopy.realmSet$subject_id(realmObjectSource.realmGet$subject_id());
            realmObjectCopy.realmSet$send_sms_parent(realmObjectSource.realmGet$send_sms_parent());
            realmObjectCopy.realmSet$send_sms_non(realmObjectSource.realmGet$send_sms_non());
            realmObjectCopy.realmSet$data(realmObjectSource.realmGet$data());
            // Returns the managed copy, while the source object itself is left unchanged.
            return realmObject;
        }
    }

    /**
     * Writes one object as a new row directly through native table setters, without creating a
     * proxy, and returns its row index. The cache records the index for the source object.
     */
    public static long insert(Realm realm, ExamSubmitObj object, Map<RealmModel, Long> cache) {
        // An object that is already a proxy of this same Realm file is not inserted again. Its
        // existing row index is returned, and in this case it is not added to the cache.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table, its native pointer and the column info are fetched once and then used for
        // every setter call below.
        Table table = realm.getTable(ExamSubmitObj.class);
        long tableNativePtr = table.getNativePtr();
        ExamSubmitObjColumnInfo columnInfo = (ExamSubmitObjColumnInfo) realm.getSchema().getColumnInfo(ExamSubmitObj.class);
        // The row is created empty before any value is written. If a getter throws part way
        // through, the row remains with only the columns written so far.
        long rowIndex = OsObject.createRow(table);
        // The index is cached before the fields are written, so any later lookup for the same
        // object during this insert finds this row.
        cache.put(object, rowIndex);
        String realmGet$total_marks = ((ExamSubmitObjRealmProxyInterface) object).realmGet$total_marks();
        // Null strings are skipped rather than written, leaving that column as the new row created
        // it. The trailing false marks the write as an explicit value, not a default.
        if (realmGet$total_marks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.total_marksIndex, rowIndex, realmGet$total_marks, false);
        }
        String realmGet$year_id = ((ExamSubmitObjRealmProxyInterface) object).realmGet$year_id();
        if (realmGet$year_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.year_idIndex, rowIndex, realmGet$year_id, false);
        }
        String realmGet$exam_name = ((ExamSubmitObjRealmProxyInterface) object).realmGet$exam_name();
        if (realmGet$exam_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exam_nameIndex, rowIndex, realmGet$exam_name, false);
        }
        String realmGet$faculty_id = ((ExamSubmitObjRealmProxyInterface) object).realmGet$faculty_id();
        if (realmGet$faculty_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.faculty_idIndex, rowIndex, realmGet$faculty_id, false);
        }
        String realmGet$exam_time = ((ExamSubmitObjRealmProxyInterface) object).realmGet$exam_time();
        if (realmGet$exam_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exam_timeIndex, rowIndex, realmGet$exam_time, false);
        }
        String realmGet$exam_date = ((ExamSubmitObjRealmProxyInterface) object).realmGet$exam_date();
        if (realmGet$exam_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exam_dateIndex, rowIndex, realmGet$exam_date, false);
        }
        String realmGet$class_id = ((ExamSubmitObjRealmProxyInterface) object).realmGet$class_id();
        if (realmGet$class_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.class_idIndex, rowIndex, realmGet$class_id, false);
        }
        String realmGet$department_id = ((ExamSubmitObjRealmProxyInterface) object).realmGet$department_id();
        if (realmGet$department_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.department_idIndex, rowIndex, realmGet$department_id, false);
        }
        String realmGet$i_id = ((ExamSubmitObjRealmProxyInterface) object).realmGet$i_id();
        if (realmGet$i_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i_idIndex, rowIndex, realmGet$i_id, false);
        }
        String realmGet$user_id = ((ExamSubmitObjRealmProxyInterface) object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
        }
        String realmGet$timestamp_key = ((ExamSubmitObjRealmProxyInterface) object).realmGet$timestamp_key();
        if (realmGet$timestamp_key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timestamp_keyIndex, rowIndex, realmGet$timestamp_key, false);
        }
        String realmGet$send_sms = ((ExamSubmitObjRealmProxyInterface) object).realmGet$send_sms();
        if (realmGet$send_sms != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.send_smsIndex, rowIndex, realmGet$send_sms, false);
        }
        // Primitive fields are written unconditionally, since they cannot be null. A false or 0
        // from an unmanaged object is stored as is.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFromExamSchedulerIndex, rowIndex, ((ExamSubmitObjRealmProxyInterface) object).realmGet$isFromExamScheduler(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.examSchedulerExamIdIndex, rowIndex, ((ExamSubmitObjRealmProxyInterface) object).realmGet$examSchedulerExamId(), false);
        String realmGet$examId = ((ExamSubmitObjRealmProxyInterface) object).realmGet$examId();
        if (realmGet$examId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.examIdIndex, rowIndex, realmGet$examId, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isEditIndex, rowIndex, ((ExamSubmitObjRealmProxyInterface) object).realmGet$isEdit(), false);
        String realmGet$subject_id = ((ExamSubmitObjRealmProxyInterface) object).realmGet$subject_id();
        if (realmGet$subject_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subject_idIndex, rowIndex, realmGet$subject_id, false);
        }
        String realmGet$send_sms_parent = ((ExamSubmitObjRealmProxyInterface) object).realmGet$send_sms_parent();
        if (realmGet$send_sms_parent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.send_sms_parentIndex, rowIndex, realmGet$send_sms_parent, false);
        }
        String realmGet$send_sms_non = ((ExamSubmitObjRealmProxyInterface) object).realmGet$send_sms_non();
        if (realmGet$send_sms_non != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.send_sms_nonIndex, rowIndex, realmGet$send_sms_non, false);
        }
        String realmGet$data = ((ExamSubmitObjRealmProxyInterface) object).realmGet$data();
        if (realmGet$data != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataIndex, rowIndex, realmGet$data, false);
        }
        // Returns the index of the new row. Callers linking to this object use it to address the
        // row.
        return rowIndex;
    }

    /**
     * Batch form of insert. It fetches the table and column info once, then writes each object
     * from the iterator that is not already in the cache as its own new row, with the same
     * null-skipping rules as the single-object version.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ExamSubmitObj.class);
        long tableNativePtr = table.getNativePtr();
        ExamSubmitObjColumnInfo columnInfo = (ExamSubmitObjColumnInfo) realm.getSchema().getColumnInfo(ExamSubmitObj.class);
        ExamSubmitObj object = null;
        // An empty iterator leaves the table untouched. The variable object only holds the current
        // element and carries no state between iterations.
        while (objects.hasNext()) {
            object = (ExamSubmitObj) objects.next();
            // Objects already in the cache are skipped, so an instance that appears twice in the
            // iterator produces one row.
            if(!cache.containsKey(object)) {
                // Unlike the single-object insert, a proxy of this same Realm file is also
                // recorded in the cache, so later duplicates of it are skipped by the check above.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // A new row is created for each remaining object, and its index is cached
                // immediately, mirroring the single-object insert.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$total_marks = ((ExamSubmitObjRealmProxyInterface) object).realmGet$total_marks();
                if (realmGet$total_marks != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.total_marksIndex, rowIndex, realmGet$total_marks, false);
                }
                String realmGet$year_id = ((ExamSubmitObjRealmProxyInterface) object).realmGet$year_id();
                if (realmGet$year_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.year_idIndex, rowIndex, realmGet$year_id, false);
                }
                String realmGet$exam_name = ((ExamSubmitObjRealmProxyInterface) object).realmGet$exam_name();
                if (realmGet$exam_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.exam_nameIndex, rowIndex, realmGet$exam_name, false);
                }
                String realmGet$faculty_id = ((ExamSubmitObjRealmProxyInterface) object).realmGet$faculty_id();
                if (realmGet$faculty_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.faculty_idIndex, rowIndex, realmGet$faculty_id, false);
                }
                String realmGet$exam_time = ((ExamSubmitObjRealmProxyInterface) object).realmGet$exam_time();
                if (realmGet$exam_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.exam_timeIndex, rowIndex, realmGet$exam_time, false);
                }
                String realmGet$exam_date = ((ExamSubmitObjRealmProxyInterface) object).realmGet$exam_date();
                if (realmGet$exam_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.exam_dateIndex, rowIndex, realmGet$exam_date, false);
                }
                String realmGet$class_id = ((ExamSubmitObjRealmProxyInterface) object).realmGet$class_id();
                if (realmGet$class_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.class_idIndex, rowIndex, realmGet$class_id, false);
                }
                String realmGet$department_id = ((ExamSubmitObjRealmProxyInterface) object).realmGet$department_id();
                if (realmGet$department_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.department_idIndex, rowIndex, realmGet$department_id, false);
                }
                String realmGet$i_id = ((ExamSubmitObjRealmProxyInterface) object).realmGet$i_id();
                if (realmGet$i_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i_idIndex, rowIndex, realmGet$i_id, false);
                }
                String realmGet$user_id = ((ExamSubmitObjRealmProxyInterface) object).realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
                }
                String realmGet$timestamp_key = ((ExamSubmitObjRealmProxyInterface) object).realmGet$timestamp_key();
                if (realmGet$timestamp_key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timestamp_keyIndex, rowIndex, realmGet$timestamp_key, false);
                }
                String realmGet$send_sms = ((ExamSubmitObjRealmProxyInterface) object).realmGet$send_sms();
                if (realmGet$send_sms != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.send_smsIndex, rowIndex, realmGet$send_sms, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFromExamSchedulerIndex, rowIndex, ((ExamSubmitObjRealmProxyInterface) object).realmGet$isFromExamScheduler(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.examSchedulerExamIdIndex, rowIndex, ((ExamSubmitObjRealmProxyInterface) object).realmGet$examSchedulerExamId(), false);
                String realmGet$examId = ((ExamSubmitObjRealmProxyInterface) object).realmGet$examId();
                if (realmGet$examId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.examIdIndex, rowIndex, realmGet$examId, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isEditIndex, rowIndex, ((ExamSubmitObjRealmProxyInterface) object).realmGet$isEdit(), false);
                String realmGet$subject_id = ((ExamSubmitObjRealmProxyInterface) object).realmGet$subject_id();
                if (realmGet$subject_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subject_idIndex, rowIndex, realmGet$subject_id, false);
                }
                String realmGet$send_sms_parent = ((ExamSubmitObjRealmProxyInterface) object).realmGet$send_sms_parent();
                if (realmGet$send_sms_parent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.send_sms_parentIndex, rowIndex, realmGet$send_sms_parent, false);
                }
                String realmGet$send_sms_non = ((ExamSubmitObjRealmProxyInterface) object).realmGet$send_sms_non();
                if (realmGet$send_sms_non != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.send_sms_nonIndex, rowIndex, realmGet$send_sms_non, false);
                }
                String realmGet$data = ((ExamSubmitObjRealmProxyInterface) object).realmGet$data();
                if (realmGet$data != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dataIndex, rowIndex, realmGet$data, false);
                }
            }
        }
    }

    /**
     * Like insert, but every nullable string column is written explicitly: null values become
     * database nulls instead of being skipped. A proxy already in this Realm file returns its
     * existing row index.
     */
    public static long insertOrUpdate(Realm realm, ExamSubmitObj object, Map<RealmModel, Long> cache) {
        // The same-file shortcut applies here too, so a managed object of this Realm is neither
        // rewritten nor cached.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ExamSubmitObj.class);
        long tableNativePtr = table.getNativePtr();
        ExamSubmitObjColumnInfo columnInfo = (ExamSubmitObjColumnInfo) realm.getSchema().getColumnInfo(ExamSubmitObj.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$total_marks = ((ExamSubmitObjRealmProxyInterface) object).realmGet$total_marks();
        if (realmGet$total_marks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.total_marksIndex, rowIndex, realmGet$total_marks, false);
        } else {
            // This explicit null write is what separates insertOrUpdate from insert. Its effect
            // shows on a row that does not start out null in this column, where a null source
            // field clears the cell.
            Table.nativeSetNull(tableNativePtr, columnInfo.total_marksIndex, rowIndex, false);
        }
        String realmGet$year_id = ((ExamSubmitObjRealmProxyInterface) object).realmGet$year_id();
        if (realmGet$year_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.year_idIndex, rowIndex, realmGet$year_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.year_idIndex, rowIndex, false);
        }
        String realmGet$exam_name = ((ExamSubmitObjRealmProxyInterface) object).realmGet$exam_name();
        if (realmGet$exam_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exam_nameIndex, rowIndex, realmGet$exam_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.exam_nameIndex, rowIndex, false);
        }
        String realmGet$faculty_id = ((ExamSubmitObjRealmProxyInterface) object).realmGet$faculty_id();
        if (realmGet$faculty_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.faculty_idIndex, rowIndex, realmGet$faculty_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.faculty_idIndex, rowIndex, false);
        }
        String realmGet$exam_time = ((ExamSubmitObjRealmProxyInterface) object).realmGet$exam_time();
        if (realmGet$exam_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exam_timeIndex, rowIndex, realmGet$exam_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.exam_timeIndex, rowIndex, false);
        }
        String realmGet$exam_date = ((ExamSubmitObjRealmProxyInterface) object).realmGet$exam_date();
        if (realmGet$exam_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exam_dateIndex, rowIndex, realmGet$exam_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.exam_dateIndex, rowIndex, false);
        }
        String realmGet$class_id = ((ExamSubmitObjRealmProxyInterface) object).realmGet$class_id();
        if (realmGet$class_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.class_idIndex, rowIndex, realmGet$class_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.class_idIndex, rowIndex, false);
        }
        String realmGet$department_id = ((ExamSubmitObjRealmProxyInterface) object).realmGet$department_id();
        if (realmGet$department_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.department_idIndex, rowIndex, realmGet$department_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.department_idIndex, rowIndex, false);
        }
        String realmGet$i_id = ((ExamSubmitObjRealmProxyInterface) object).realmGet$i_id();
        if (realmGet$i_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i_idIndex, rowIndex, realmGet$i_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i_idIndex, rowIndex, false);
        }
        String realmGet$user_id = ((ExamSubmitObjRealmProxyInterface) object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_idIndex, rowIndex, false);
        }
        String realmGet$timestamp_key = ((ExamSubmitObjRealmProxyInterface) object).realmGet$timestamp_key();
        if (realmGet$timestamp_key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timestamp_keyIndex, rowIndex, realmGet$timestamp_key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timestamp_keyIndex, rowIndex, false);
        }
        String realmGet$send_sms = ((ExamSubmitObjRealmProxyInterface) object).realmGet$send_sms();
        if (realmGet$send_sms != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.send_smsIndex, rowIndex, realmGet$send_sms, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.send_smsIndex, rowIndex, false);
        }
        // Primitive fields are written the same way as in insert, since there is nothing to clear
        // for a non-nullable column.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFromExamSchedulerIndex, rowIndex, ((ExamSubmitObjRealmProxyInterface) object).realmGet$isFromExamScheduler(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.examSchedulerExamIdIndex, rowIndex, ((ExamSubmitObjRealmProxyInterface) object).realmGet$examSchedulerExamId(), false);
        String realmGet$examId = ((ExamSubmitObjRealmProxyInterface) object).realmGet$examId();
        if (realmGet$examId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.examIdIndex, rowIndex, realmGet$examId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.examIdIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isEditIndex, rowIndex, ((ExamSubmitObjRealmProxyInterface) object).realmGet$isEdit(), false);
        String realmGet$subject_id = ((ExamSubmitObjRealmProxyInterface) object).realmGet$subject_id();
        if (realmGet$subject_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subject_idIndex, rowIndex, realmGet$subject_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subject_idIndex, rowIndex, false);
        }
        String realmGet$send_sms_parent = ((ExamSubmitObjRealmProxyInterface) object).realmGet$send_sms_parent();
        if (realmGet$send_sms_parent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.send_sms_parentIndex, rowIndex, realmGet$send_sms_parent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.send_sms_parentIndex, rowIndex, false);
        }
        String realmGet$send_sms_non = ((ExamSubmitObjRealmProxyInterface) object).realmGet$send_sms_non();
        if (realmGet$send_sms_non != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.send_sms_nonIndex, rowIndex, realmGet$send_sms_non, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.send_sms_nonIndex, rowIndex, false);
        }
        String realmGet$data = ((ExamSubmitObjRealmProxyInterface) object).realmGet$data();
        if (realmGet$data != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataIndex, rowIndex, realmGet$data, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: one table and column info lookup, then each new object in the
     * iterator gets a row whose nullable columns are set or explicitly nulled.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ExamSubmitObj.class);
        long tableNativePtr = table.getNativePtr();
        ExamSubmitObjColumnInfo columnInfo = (ExamSubmitObjColumnInfo) realm.getSchema().getColumnInfo(ExamSubmitObj.class);
        ExamSubmitObj object = null;
        while (objects.hasNext()) {
            object = (ExamSubmitObj) objects.next();
            // The cache check makes repeated instances in the iterator cost one row, and it also
            // covers objects handled earlier in the same operation through the shared map.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$total_marks = ((ExamSubmitObjRealmProxyInterface) object).realmGet$total_marks();
                if (realmGet$total_marks != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.total_marksIndex, rowIndex, realmGet$total_marks, false);
                } else {
                    // Null values are written as explicit database nulls here as well, matching
                    // the single-object insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.total_marksIndex, rowIndex, false);
                }
                String realmGet$year_id = ((ExamSubmitObjRealmProxyInterface) object).realmGet$year_id();
                if (realmGet$year_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.year_idIndex, rowIndex, realmGet$year_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.year_idIndex, rowIndex, false);
                }
                String realmGet$exam_name = ((ExamSubmitObjRealmProxyInterface) object).realmGet$exam_name();
                if (realmGet$exam_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.exam_nameIndex, rowIndex, realmGet$exam_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.exam_nameIndex, rowIndex, false);
                }
                String realmGet$faculty_id = ((ExamSubmitObjRealmProxyInterface) object).realmGet$faculty_id();
                if (realmGet$faculty_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.faculty_idIndex, rowIndex, realmGet$faculty_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.faculty_idIndex, rowIndex, false);
                }
                String realmGet$exam_time = ((ExamSubmitObjRealmProxyInterface) object).realmGet$exam_time();
                if (realmGet$exam_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.exam_timeIndex, rowIndex, realmGet$exam_time, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.exam_timeIndex, rowIndex, false);
                }
                String realmGet$exam_date = ((ExamSubmitObjRealmProxyInterface) object).realmGet$exam_date();
                if (realmGet$exam_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.exam_dateIndex, rowIndex, realmGet$exam_date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.exam_dateIndex, rowIndex, false);
                }
                String realmGet$class_id = ((ExamSubmitObjRealmProxyInterface) object).realmGet$class_id();
                if (realmGet$class_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.class_idIndex, rowIndex, realmGet$class_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.class_idIndex, rowIndex, false);
                }
                String realmGet$department_id = ((ExamSubmitObjRealmProxyInterface) object).realmGet$department_id();
                if (realmGet$department_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.department_idIndex, rowIndex, realmGet$department_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.department_idIndex, rowIndex, false);
                }
                String realmGet$i_id = ((ExamSubmitObjRealmProxyInterface) object).realmGet$i_id();
                if (realmGet$i_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i_idIndex, rowIndex, realmGet$i_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i_idIndex, rowIndex, false);
                }
                String realmGet$user_id = ((ExamSubmitObjRealmProxyInterface) object).realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_idIndex, rowIndex, false);
                }
                String realmGet$timestamp_key = ((ExamSubmitObjRealmProxyInterface) object).realmGet$timestamp_key();
                if (realmGet$timestamp_key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timestamp_keyIndex, rowIndex, realmGet$timestamp_key, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.timestamp_keyIndex, rowIndex, false);
                }
                String realmGet$send_sms = ((ExamSubmitObjRealmProxyInterface) object).realmGet$send_sms();
                if (realmGet$send_sms != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.send_smsIndex, rowIndex, realmGet$send_sms, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.send_smsIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFromExamSchedulerIndex, rowIndex, ((ExamSubmitObjRealmProxyInterface) object).realmGet$isFromExamScheduler(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.examSchedulerExamIdIndex, rowIndex, ((ExamSubmitObjRealmProxyInterface) object).realmGet$examSchedulerExamId(), false);
                String realmGet$examId = ((ExamSubmitObjRealmProxyInterface) object).realmGet$examId();
                if (realmGet$examId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.examIdIndex, rowIndex, realmGet$examId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.examIdIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isEditIndex, rowIndex, ((ExamSubmitObjRealmProxyInterface) object).realmGet$isEdit(), false);
                String realmGet$subject_id = ((ExamSubmitObjRealmProxyInterface) object).realmGet$subject_id();
                if (realmGet$subject_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subject_idIndex, rowIndex, realmGet$subject_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subject_idIndex, rowIndex, false);
                }
                String realmGet$send_sms_parent = ((ExamSubmitObjRealmProxyInterface) object).realmGet$send_sms_parent();
                if (realmGet$send_sms_parent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.send_sms_parentIndex, rowIndex, realmGet$send_sms_parent, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.send_sms_parentIndex, rowIndex, false);
                }
                String realmGet$send_sms_non = ((ExamSubmitObjRealmProxyInterface) object).realmGet$send_sms_non();
                if (realmGet$send_sms_non != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.send_sms_nonIndex, rowIndex, realmGet$send_sms_non, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.send_sms_nonIndex, rowIndex, false);
                }
                String realmGet$data = ((ExamSubmitObjRealmProxyInterface) object).realmGet$data();
                if (realmGet$data != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dataIndex, rowIndex, realmGet$data, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dataIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a plain ExamSubmitObj that no longer depends on the Realm. The
     * depth arguments and the cache exist so that copying a graph of objects reuses one detached
     * instance per source object.
     */
    public static ExamSubmitObj createDetachedCopy(ExamSubmitObj realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null input, the result is null. For example, with
        // maxDepth 0 a call at depth 0 copies the object, while one at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache entry records both the detached instance and the shallowest depth at which it
        // has been reached so far.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ExamSubmitObj unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ExamSubmitObj();
            // The first time a source object is reached, a new unmanaged instance is cached along
            // with the current depth as its minimum.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object cached at depth 1 and met again at depth 1 or 3 is returned
                // as it is. Met at depth 0, it falls through to be refilled, and its minimum depth
                // becomes 0.
                return (ExamSubmitObj)cachedObject.object;
            }
            unmanagedObject = (ExamSubmitObj)cachedObject.object;
            // Lowering minDepth records that the object has now been reached closer to the root,
            // so later visits at this depth or deeper reuse it without refilling.
            cachedObject.minDepth = currentDepth;
        }
        final ExamSubmitObjRealmProxyInterface unmanagedCopy = (ExamSubmitObjRealmProxyInterface) unmanagedObject;
        final ExamSubmitObjRealmProxyInterface realmSource = (ExamSubmitObjRealmProxyInterface) realmObject;
        // Each field is read from the managed source, which runs the validity check, and written
        // into the plain object. Nulls in string columns come across as Java null.
        unmanagedCopy.realmSet$total_marks(realmSource.realmGet$total_marks());
        unmanagedCopy.realmSet$year_id(realmSource.realmGet$year_id());
        unmanagedCopy.realmSet$exam_name(realmSource.realmGet$exam_name());
        unmanagedCopy.realmSet$faculty_id(realmSource.realmGet$faculty_id());
        unmanagedCopy.realmSet$exam_time(realmSource.realmGet$exam_time());
        unmanagedCopy.realmSet$exam_date(realmSource.realmGet$exam_date());
        unmanagedCopy.realmSet$class_id(realmSource.realmGet$class_id());
        unmanagedCopy.realmSet$department_id(realmSource.realmGet$department_id());
        unmanagedCopy.realmSet$i_id(realmSource.realmGet$i_id());
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());
        unmanagedCopy.realmSet$timestamp_key(realmSource.realmGet$timestamp_key());
        unmanagedCopy.realmSet$send_sms(realmSource.realmGet$send_sms());
        unmanagedCopy.realmSet$isFromExamScheduler(realmSource.realmGet$isFromExamScheduler());
        unmanagedCopy.realmSet$examSchedulerExamId(realmSource.realmGet$examSchedulerExamId());
        unmanagedCopy.realmSet$examId(realmSource.realmGet$examId());
        unmanagedCopy.realmSet$isEdit(realmSource.realmGet$isEdit());
        unmanagedCopy.realmSet$subject_id(realmSource.realmGet$subject_id());
        unmanagedCopy.realmSet$send_sms_parent(realmSource.realmGet$send_sms_parent());
        unmanagedCopy.realmSet$send_sms_non(realmSource.realmGet$send_sms_non());
        unmanagedCopy.realmSet$data(realmSource.realmGet$data());

        // Returns the detached instance, which may be the same object already held in the cache.
        return unmanagedObject;
    }

    /**
     * Prints every field in column order as {name:value} groups joined by commas inside
     * "ExamSubmitObj = proxy[...]". A null string prints as null, and booleans and the int are
     * appended directly, for example {isEdit:false}.
     */
    @Override
    public String toString() {
        // Checked first because the getters below would fail on a deleted row or a closed Realm.
        // Such objects print "Invalid object" instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The prefix text and the brackets are fixed, so any code parsing this output depends on
        // the exact wording.
        StringBuilder stringBuilder = new StringBuilder("ExamSubmitObj = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("total_marks:");
        // The getter runs twice per string field, once for the null test and once for the value.
        // Each call repeats the validity check and the row read.
        stringBuilder.append(realmGet$total_marks() != null ? realmGet$total_marks() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("year_id:");
        stringBuilder.append(realmGet$year_id() != null ? realmGet$year_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("exam_name:");
        stringBuilder.append(realmGet$exam_name() != null ? realmGet$exam_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("faculty_id:");
        stringBuilder.append(realmGet$faculty_id() != null ? realmGet$faculty_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("exam_time:");
        stringBuilder.append(realmGet$exam_time() != null ? realmGet$exam_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("exam_date:");
        stringBuilder.append(realmGet$exam_date() != null ? realmGet$exam_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("class_id:");
        stringBuilder.append(realmGet$class_id() != null ? realmGet$class_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("department_id:");
        stringBuilder.append(realmGet$department_id() != null ? realmGet$department_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("i_id:");
        stringBuilder.append(realmGet$i_id() != null ? realmGet$i_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("user_id:");
        stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("timestamp_key:");
        stringBuilder.append(realmGet$timestamp_key() != null ? realmGet$timestamp_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("send_sms:");
        stringBuilder.append(realmGet$send_sms() != null ? realmGet$send_sms() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isFromExamScheduler:");
        // Primitive fields cannot be null, so StringBuilder's append overload for boolean or int
        // is used directly, with no null guard.
        stringBuilder.append(realmGet$isFromExamScheduler());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("examSchedulerExamId:");
        stringBuilder.append(realmGet$examSchedulerExamId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("examId:");
        stringBuilder.append(realmGet$examId() != null ? realmGet$examId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isEdit:");
        stringBuilder.append(realmGet$isEdit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("subject_id:");
        stringBuilder.append(realmGet$subject_id() != null ? realmGet$subject_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("send_sms_parent:");
        stringBuilder.append(realmGet$send_sms_parent() != null ? realmGet$send_sms_parent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("send_sms_non:");
        stringBuilder.append(realmGet$send_sms_non() != null ? realmGet$send_sms_non() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("data:");
        stringBuilder.append(realmGet$data() != null ? realmGet$data() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened in the prefix. The last group has no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the shared state so the static helpers can reach another proxy's Realm and row, for
     * example to compare paths or read its row index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm file path, the table name and the row index with the usual 17/31 scheme. It
     * is consistent with equals, which compares the same three values. Field contents do not
     * affect it.
     */
    @Override
    public int hashCode() {
        // Identity comes from where the row lives, not from the data in it. Two proxies for the
        // same row therefore hash alike, and changing a field does not change the hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Example: with null path and table name, the first two steps give 31 * 17 = 527 and then
        // 31 * 527 = 16337. Row index 5 then gives 16337 * 31 + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The upper and lower 32 bits of the long index are XORed before the cast to int, so
        // indices that differ only in their upper half still usually hash differently.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they come from the same Realm file path, the same table and the
     * same row index. The values stored in the columns are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact runtime class must match, so a plain ExamSubmitObj is never equal to a proxy,
        // even if every field matches.
        if (o == null || getClass() != o.getClass()) return false;

        ExamSubmitObjRealmProxy aExamSubmitObj = (ExamSubmitObjRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aExamSubmitObj.proxyState.getRealm$realm().getPath();
        // Null-tolerant path comparison: two null paths count as equal, while one null and one
        // non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aExamSubmitObj.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last. Within one file and table, it alone tells two objects apart.
        if (proxyState.getRow$realm().getIndex() != aExamSubmitObj.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
