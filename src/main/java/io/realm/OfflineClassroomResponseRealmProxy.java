/*
 * Maps the OfflineClassroomResponse model onto a Realm table row with nine columns: two integers,
 * a boolean, three nullable strings and three link lists to subject and teacher rows. Instance
 * accessors read and write the bound row through a ProxyState that realm$injectObjectContext fills
 * from BaseRealm.objectContext, using column indices held in a ColumnInfo resolved from the
 * schema. Static helpers build the expected schema and create rows from a JSON object or a JSON
 * stream. They also copy unmanaged object graphs in through copy, insert and insertOrUpdate, and
 * copy managed ones out through createDetachedCopy. Each of these helpers passes a cache map keyed
 * by source object, so children reached more than once are handled once. While the proxy is under
 * construction the setters follow separate rules, which decide whether defaults are written and
 * which list fields are left for the JSON readers.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dordazo.DataUtils.OfflineClassTeachers;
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
 * A class representing a RealmObjectSchema for com.dordazo.DataUtils.OfflineClassroomResponse
 */
public class OfflineClassroomResponseRealmProxy extends OfflineClassroomResponse
    implements RealmObjectProxy, OfflineClassroomResponseRealmProxyInterface {

    /**
     * Holds the column index of each of the nine persisted fields of this table. Every accessor
     * reads one of these longs instead of looking up a column by name.
     */
    static final class OfflineClassroomResponseColumnInfo extends ColumnInfo {
        /**
         * Each index field stores what addColumnDetails returned for the property of the same
         * name. They must stay in step with FIELD_NAMES, createExpectedObjectSchemaInfo and both
         * copy methods.
         */
        long class_idIndex;
        long class_nameIndex;
        long isClassRoomSetupIndex;
        long subjectsIndex;
        long subjects2Index;
        long class_teachersIndex;
        long roll_noIndex;
        long rightsIndex;
        long standard_idIndex;

        /**
         * Resolves the indices against the live schema. The object schema is fetched by its table
         * name, then each property name is registered in declaration order. super(9) sizes the
         * holder for nine columns, so adding a field means raising this count, adding a lookup
         * here and adding a line in copy(ColumnInfo, ColumnInfo).
         */
        OfflineClassroomResponseColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OfflineClassroomResponse");
            this.class_idIndex = addColumnDetails("class_id", objectSchemaInfo);
            this.class_nameIndex = addColumnDetails("class_name", objectSchemaInfo);
            this.isClassRoomSetupIndex = addColumnDetails("isClassRoomSetup", objectSchemaInfo);
            this.subjectsIndex = addColumnDetails("subjects", objectSchemaInfo);
            this.subjects2Index = addColumnDetails("subjects2", objectSchemaInfo);
            this.class_teachersIndex = addColumnDetails("class_teachers", objectSchemaInfo);
            this.roll_noIndex = addColumnDetails("roll_no", objectSchemaInfo);
            this.rightsIndex = addColumnDetails("rights", objectSchemaInfo);
            this.standard_idIndex = addColumnDetails("standard_id", objectSchemaInfo);
        }

        /**
         * The base class records the mutability flag, then copy transfers every index. The new
         * holder therefore points at the same columns as src.
         */
        OfflineClassroomResponseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a duplicate holder with the requested mutability, filled through the copy
         * constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OfflineClassroomResponseColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this holder type without a check, so a ColumnInfo belonging
         * to another model throws ClassCastException. An index left out here would keep its
         * default of 0 in dst and point the proxy at the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OfflineClassroomResponseColumnInfo src = (OfflineClassroomResponseColumnInfo) rawSrc;
            final OfflineClassroomResponseColumnInfo dst = (OfflineClassroomResponseColumnInfo) rawDst;
            dst.class_idIndex = src.class_idIndex;
            dst.class_nameIndex = src.class_nameIndex;
            dst.isClassRoomSetupIndex = src.isClassRoomSetupIndex;
            dst.subjectsIndex = src.subjectsIndex;
            dst.subjects2Index = src.subjects2Index;
            dst.class_teachersIndex = src.class_teachersIndex;
            dst.roll_noIndex = src.roll_noIndex;
            dst.rightsIndex = src.rightsIndex;
            dst.standard_idIndex = src.standard_idIndex;
        }
    }

    /**
     * Schema this proxy expects. It is built once when the class loads and returned unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column indices for the Realm this proxy is bound to. realm$injectObjectContext sets them,
     * and every getter and setter reads them.
     */
    private OfflineClassroomResponseColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the bound row, the default-value flag and the excluded field names.
     * It is null until realm$injectObjectContext runs, which is why that method treats a non-null
     * value as already bound.
     */
    private ProxyState<OfflineClassroomResponse> proxyState;
    /**
     * Lazily built wrappers around the row's link lists, one per list field. Once built, the same
     * RealmList is returned by every later get, so all callers share one live view of the stored
     * list.
     */
    private RealmList<OfflineSubjectResponse> subjectsRealmList;
    private RealmList<OfflineSubjectResponse> subjects2RealmList;
    private RealmList<OfflineClassTeachers> class_teachersRealmList;
    /**
     * Property names in declaration order. The list is wrapped unmodifiable, so callers of
     * getFieldNames can read it but cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(9);
        fieldNames.add("class_id");
        fieldNames.add("class_name");
        fieldNames.add("isClassRoomSetup");
        fieldNames.add("subjects");
        fieldNames.add("subjects2");
        fieldNames.add("class_teachers");
        fieldNames.add("roll_no");
        fieldNames.add("rights");
        fieldNames.add("standard_id");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Ends the construction phase. From here on, setters skip the default-value and excluded-field
     * checks and write straight to the bound row after validating the Realm.
     */
    OfflineClassroomResponseRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row and construction options held in BaseRealm.objectContext.
     * It runs its body at most once: a later call finds proxyState already set and returns, so an
     * existing binding is never replaced.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OfflineClassroomResponseColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OfflineClassroomResponse>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two options steer the setters while construction is unfinished. Compare the
        // arguments passed to createObjectInternal by createOrUpdateUsingJsonObject (true plus the
        // JSON list keys) and by copy (false plus an empty list).
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the required integer column after checkIfValid, which throws when the Realm can't be
     * used here. The stored long is narrowed to int, so a stored value outside int range would
     * wrap.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$class_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.class_idIndex);
    }

    /**
     * During construction the value is written only when defaults are accepted. That write goes
     * through the Table with its last argument true, marking it as a default value. Outside
     * construction the Realm is checked and the row is written directly, and the int widens to
     * long without loss.
     */
    @Override
    public void realmSet$class_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.class_idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.class_idIndex, value);
    }

    /**
     * Returns null when the nullable string column holds null.
     */
    @Override
    public String realmGet$class_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.class_nameIndex);
    }

    /**
     * Null is written with setNull, because the expected schema makes this column nullable. The
     * construction branch mirrors the normal branch but writes through the table as a default
     * value. It does nothing at all when defaults are refused.
     */
    @Override
    public void realmSet$class_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.class_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.class_nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.class_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.class_nameIndex, value);
        }
    }

    /**
     * Reads the required boolean column. The schema gives it no null state, so a new row yields
     * whatever value the row was created with.
     */
    @Override
    public boolean realmGet$isClassRoomSetup() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isClassRoomSetupIndex);
    }

    /**
     * Follows the same rules as the class_id setter. A skipped default leaves the column as the
     * new row holds it.
     */
    @Override
    public void realmSet$isClassRoomSetup(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isClassRoomSetupIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isClassRoomSetupIndex, value);
    }

    /**
     * The first call wraps the row's subjects link list in a RealmList and caches it. Later calls
     * return that same object, so changes made through any returned list reach the same stored
     * list. The validity check still runs on every call, including cache hits.
     */
    @Override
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
     * Replaces the stored subjects links with the given elements. During construction the call
     * does nothing when defaults are refused or when subjects is in the excluded fields. Otherwise
     * an unmanaged list is rebuilt, and unlike the scalar setters this branch then falls through
     * and writes the list to the row.
     */
    @Override
    public void realmSet$subjects(RealmList<OfflineSubjectResponse> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("subjects")) {
                return;
            }
            // Null items and already managed items are kept as they are, and only unmanaged items
            // are copied in with copyToRealm. This keeps the order of a mixed list. For example,
            // [managed A, unmanaged B] becomes [A, managed copy of B].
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
        // When the new list has the stored size, each slot is overwritten in place with setRow.
        // Otherwise the stored list is emptied and rebuilt with addRow. For example, stored size 3
        // with a new size of 3 gives three setRow calls, while a new size of 2 gives removeAll
        // followed by two addRow calls.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.subjectsIndex);
        // For lists of equal lengths we're able to just update the list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OfflineSubjectResponse linkedObject = value.get(i);
                // Each element goes through checkValidObject before its row index is read through
                // the RealmObjectProxy cast. The linked row index is what gets stored in the list,
                // not the Java object.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Otherwise we clear out the list and re-populate it.
            osList.removeAll();
            // A null value stops here, after removeAll, so setting null leaves the stored list
            // empty.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OfflineSubjectResponse linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Uses the same lazy wrapping and caching as realmGet$subjects, on the subjects2 column, with
     * its own cache field.
     */
    @Override
    public RealmList<OfflineSubjectResponse> realmGet$subjects2() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (subjects2RealmList != null) {
            return subjects2RealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.subjects2Index);
            subjects2RealmList = new RealmList<OfflineSubjectResponse>(OfflineSubjectResponse.class, osList, proxyState.getRealm$realm());
            return subjects2RealmList;
        }
    }

    /**
     * Follows the same rules as realmSet$subjects, checked against the subjects2 entry in the
     * excluded fields and written to the subjects2 column.
     */
    @Override
    public void realmSet$subjects2(RealmList<OfflineSubjectResponse> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("subjects2")) {
                return;
            }
            // Null and already managed items are kept; unmanaged items are replaced by their
            // managed copies, in the original order.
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
        // Equal sizes overwrite slots in place; any other size, including a null value, empties
        // the list first.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.subjects2Index);
        // For lists of equal lengths we're able to just update the list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OfflineSubjectResponse linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Otherwise we clear out the list and re-populate it.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OfflineSubjectResponse linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Wraps the class_teachers link list on first use and returns the cached RealmList afterwards.
     * The Realm check runs on each call.
     */
    @Override
    public RealmList<OfflineClassTeachers> realmGet$class_teachers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (class_teachersRealmList != null) {
            return class_teachersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.class_teachersIndex);
            class_teachersRealmList = new RealmList<OfflineClassTeachers>(OfflineClassTeachers.class, osList, proxyState.getRealm$realm());
            return class_teachersRealmList;
        }
    }

    /**
     * Works like the subjects setter, with OfflineClassTeachers elements and the class_teachers
     * entry in the excluded fields. Unmanaged items are copied in during construction, and the
     * write then falls through to the row.
     */
    @Override
    public void realmSet$class_teachers(RealmList<OfflineClassTeachers> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("class_teachers")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<OfflineClassTeachers> original = value;
                value = new RealmList<OfflineClassTeachers>();
                for (OfflineClassTeachers item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Overwrites in place when sizes match; otherwise it clears and appends every element,
        // each validated before its row index is stored.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.class_teachersIndex);
        // For lists of equal lengths we're able to just update the list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OfflineClassTeachers linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Otherwise we clear out the list and re-populate it.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                OfflineClassTeachers linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns the nullable roll_no string, which is null when the column holds null.
     */
    @Override
    public String realmGet$roll_no() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.roll_noIndex);
    }

    /**
     * Null maps to setNull. During construction the value is written as a default only when
     * defaults are accepted.
     */
    @Override
    public void realmSet$roll_no(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.roll_noIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.roll_noIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.roll_noIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.roll_noIndex, value);
        }
    }

    /**
     * Returns the nullable rights string, which is null when the column holds null.
     */
    @Override
    public String realmGet$rights() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rightsIndex);
    }

    /**
     * Follows the same null and construction handling as the roll_no setter, on the rights column.
     */
    @Override
    public void realmSet$rights(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rightsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.rightsIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rightsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.rightsIndex, value);
        }
    }

    /**
     * Reads the required standard_id column and narrows the stored long to int.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$standard_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.standard_idIndex);
    }

    /**
     * Follows the same rules as the class_id setter: a default write during construction only when
     * accepted, otherwise a validated direct write.
     */
    @Override
    public void realmSet$standard_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.standard_idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.standard_idIndex, value);
    }

    /**
     * Describes the table this proxy needs. The builder takes the class name, 9 persisted
     * properties and 0 computed ones. For plain properties the three flags are primary key,
     * indexed and required. Only the two integers and the boolean are required, which matches the
     * JSON readers rejecting null for exactly those keys. No property is a primary key or indexed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("OfflineClassroomResponse", 9, 0);
        builder.addPersistedProperty("class_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("class_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isClassRoomSetup", RealmFieldType.BOOLEAN, false, false, true);
        // The link lists point at tables by class name: subjects and subjects2 at
        // OfflineSubjectResponse, class_teachers at OfflineClassTeachers.
        builder.addPersistedLinkProperty("subjects", RealmFieldType.LIST, "OfflineSubjectResponse");
        builder.addPersistedLinkProperty("subjects2", RealmFieldType.LIST, "OfflineSubjectResponse");
        builder.addPersistedLinkProperty("class_teachers", RealmFieldType.LIST, "OfflineClassTeachers");
        builder.addPersistedProperty("roll_no", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rights", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("standard_id", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema built once at class load; repeated calls return the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a new index holder resolved against schemaInfo. Each call builds a fresh holder.
     */
    public static OfflineClassroomResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OfflineClassroomResponseColumnInfo(schemaInfo);
    }

    /**
     * Name of the model's table in the schema, the same string used by the builder and the
     * ColumnInfo lookup.
     */
    public static String getSimpleClassName() {
        return "OfflineClassroomResponse";
    }

    /**
     * Returns the unmodifiable list of the nine property names, in declaration order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed row and fills it from the keys present in json. Absent keys keep
     * whatever construction wrote. The update flag is only passed on to the nested subject and
     * teacher items. Required keys holding JSON null throw IllegalArgumentException, while
     * nullable strings and lists accept null.
     */
    @SuppressWarnings("cast")
    public static OfflineClassroomResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // List keys present in the JSON are excluded, so their setters ignore default values
        // during construction; the JSON contents fill those lists below. The initial capacity of 3
        // covers the three list fields.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("subjects")) {
            excludeFields.add("subjects");
        }
        if (json.has("subjects2")) {
            excludeFields.add("subjects2");
        }
        if (json.has("class_teachers")) {
            excludeFields.add("class_teachers");
        }
        // true asks construction to accept default values for every field not in excludeFields.
        OfflineClassroomResponse obj = realm.createObjectInternal(OfflineClassroomResponse.class, true, excludeFields);

        final OfflineClassroomResponseRealmProxyInterface objProxy = (OfflineClassroomResponseRealmProxyInterface) obj;
        if (json.has("class_id")) {
            if (json.isNull("class_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'class_id' to null.");
            } else {
                // getInt throws JSONException when the value can't be read as a number. The cast
                // to int does not change the value.
                objProxy.realmSet$class_id((int) json.getInt("class_id"));
            }
        }
        if (json.has("class_name")) {
            if (json.isNull("class_name")) {
                objProxy.realmSet$class_name(null);
            } else {
                objProxy.realmSet$class_name((String) json.getString("class_name"));
            }
        }
        if (json.has("isClassRoomSetup")) {
            if (json.isNull("isClassRoomSetup")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isClassRoomSetup' to null.");
            } else {
                objProxy.realmSet$isClassRoomSetup((boolean) json.getBoolean("isClassRoomSetup"));
            }
        }
        if (json.has("subjects")) {
            if (json.isNull("subjects")) {
                objProxy.realmSet$subjects(null);
            } else {
                // The list is cleared and refilled in JSON array order. Each element object
                // becomes a row through the subject proxy's own JSON reader, which gets the same
                // update flag. For example, an array of two objects leaves subjects linking
                // exactly those two rows.
                objProxy.realmGet$subjects().clear();
                JSONArray array = json.getJSONArray("subjects");
                for (int i = 0; i < array.length(); i++) {
                    OfflineSubjectResponse item = OfflineSubjectResponseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$subjects().add(item);
                }
            }
        }
        if (json.has("subjects2")) {
            if (json.isNull("subjects2")) {
                objProxy.realmSet$subjects2(null);
            } else {
                // Works like subjects: the cached subjects2 list is cleared, then each array
                // element is read by the subject proxy and appended in order.
                objProxy.realmGet$subjects2().clear();
                JSONArray array = json.getJSONArray("subjects2");
                for (int i = 0; i < array.length(); i++) {
                    OfflineSubjectResponse item = OfflineSubjectResponseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$subjects2().add(item);
                }
            }
        }
        if (json.has("class_teachers")) {
            if (json.isNull("class_teachers")) {
                objProxy.realmSet$class_teachers(null);
            } else {
                // Each element of class_teachers is read by the teacher proxy's JSON reader and
                // appended in array order after the list is cleared.
                objProxy.realmGet$class_teachers().clear();
                JSONArray array = json.getJSONArray("class_teachers");
                for (int i = 0; i < array.length(); i++) {
                    OfflineClassTeachers item = OfflineClassTeachersRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$class_teachers().add(item);
                }
            }
        }
        if (json.has("roll_no")) {
            if (json.isNull("roll_no")) {
                objProxy.realmSet$roll_no(null);
            } else {
                objProxy.realmSet$roll_no((String) json.getString("roll_no"));
            }
        }
        if (json.has("rights")) {
            if (json.isNull("rights")) {
                objProxy.realmSet$rights(null);
            } else {
                objProxy.realmSet$rights((String) json.getString("rights"));
            }
        }
        // Like class_id, a JSON null here is rejected instead of stored.
        if (json.has("standard_id")) {
            if (json.isNull("standard_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'standard_id' to null.");
            } else {
                objProxy.realmSet$standard_id((int) json.getInt("standard_id"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into a new unmanaged OfflineClassroomResponse. This object is only
     * added to the Realm at the end, through copyToRealm. Names not listed below are skipped. If a
     * name appears twice, the later value replaces the earlier one, and for list fields the whole
     * list is replaced.
     */
    @SuppressWarnings("cast")
    public static OfflineClassroomResponse createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        OfflineClassroomResponse obj = new OfflineClassroomResponse();
        final OfflineClassroomResponseRealmProxyInterface objProxy = (OfflineClassroomResponseRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("class_id")) {
                // For required fields, a JSON null is consumed with skipValue before the
                // exception, so the reader has passed the null token when the error is raised.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'class_id' to null.");
                } else {
                    objProxy.realmSet$class_id((int) reader.nextInt());
                }
            } else if (name.equals("class_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A nullable field accepts null once the null token has been consumed.
                    objProxy.realmSet$class_name(null);
                } else {
                    objProxy.realmSet$class_name((String) reader.nextString());
                }
            } else if (name.equals("isClassRoomSetup")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isClassRoomSetup' to null.");
                } else {
                    objProxy.realmSet$isClassRoomSetup((boolean) reader.nextBoolean());
                }
            } else if (name.equals("subjects")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subjects(null);
                } else {
                    // A fresh unmanaged list is set first, so the adds below have a list to append
                    // to. Elements are read one at a time until the array has no next element,
                    // then endArray closes it.
                    objProxy.realmSet$subjects(new RealmList<OfflineSubjectResponse>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OfflineSubjectResponse item = OfflineSubjectResponseRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$subjects().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("subjects2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subjects2(null);
                } else {
                    // Same pattern as subjects: an empty list is set, then each array element is
                    // read by the subject proxy's stream reader and appended.
                    objProxy.realmSet$subjects2(new RealmList<OfflineSubjectResponse>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OfflineSubjectResponse item = OfflineSubjectResponseRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$subjects2().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("class_teachers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$class_teachers(null);
                } else {
                    // The teacher proxy's stream reader produces each element, which is appended
                    // in array order.
                    objProxy.realmSet$class_teachers(new RealmList<OfflineClassTeachers>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OfflineClassTeachers item = OfflineClassTeachersRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$class_teachers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("roll_no")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$roll_no(null);
                } else {
                    objProxy.realmSet$roll_no((String) reader.nextString());
                }
            } else if (name.equals("rights")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rights(null);
                } else {
                    objProxy.realmSet$rights((String) reader.nextString());
                }
            } else if (name.equals("standard_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'standard_id' to null.");
                } else {
                    objProxy.realmSet$standard_id((int) reader.nextInt());
                }
            } else {
                // An unknown name has its whole value skipped, including any nested object or
                // array, so the reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The returned object is the managed copy made by copyToRealm, not the unmanaged obj built
        // above.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for object. An object already managed by a Realm at the same path
     * is returned unchanged, and one managed by a Realm on another thread is rejected. Anything
     * else resolves to a copy already made during this pass (found in cache) or to a new copy from
     * copy.
     */
    public static OfflineClassroomResponse copyOrUpdate(Realm realm, OfflineClassroomResponse object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // An object from a Realm on the same thread but with another path is not returned
                // here; it falls through and is copied into this Realm.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed objects made for them during this copy
        // pass, so an object referenced more than once is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OfflineClassroomResponse) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row and copies every field from newObject, recursing into list elements
     * through the child proxies' copyOrUpdate with the same update flag and cache.
     */
    public static OfflineClassroomResponse copy(Realm realm, OfflineClassroomResponse newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OfflineClassroomResponse) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            OfflineClassroomResponse realmObject = realm.createObjectInternal(OfflineClassroomResponse.class, false, Collections.<String>emptyList());
            // The new object is cached before its lists are copied. A cycle leading back to
            // newObject therefore resolves to this copy instead of recursing without end.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            OfflineClassroomResponseRealmProxyInterface realmObjectSource = (OfflineClassroomResponseRealmProxyInterface) newObject;
            OfflineClassroomResponseRealmProxyInterface realmObjectCopy = (OfflineClassroomResponseRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$class_id(realmObjectSource.realmGet$class_id());
            realmObjectCopy.realmSet$class_name(realmObjectSource.realmGet$class_name());
            realmObjectCopy.realmSet$isClassRoomSetup(realmObjectSource.realmGet$isClassRoomSetup());

            // A null source list leaves the new row's list untouched. Otherwise the list is
            // cleared and filled in source order, preferring copies already in cache.
            RealmList<OfflineSubjectResponse> subjectsList = realmObjectSource.realmGet$subjects();
            if (subjectsList != null) {
                RealmList<OfflineSubjectResponse> subjectsRealmList = realmObjectCopy.realmGet$subjects();
                subjectsRealmList.clear();
                for (int i = 0; i < subjectsList.size(); i++) {
                    OfflineSubjectResponse item = subjectsList.get(i);
                    OfflineSubjectResponse cacheitem = (OfflineSubjectResponse) cache.get(item);
                    if (cacheitem != null) {
                        subjectsRealmList.add(cacheitem);
                    } else {
                        subjectsRealmList.add(OfflineSubjectResponseRealmProxy.copyOrUpdate(realm, item, update, cache));
                    }
                }
            }

            // subjects2 is copied the same way, so an item appearing in both subjects and
            // subjects2 links the same managed copy through the cache.
            RealmList<OfflineSubjectResponse> subjects2List = realmObjectSource.realmGet$subjects2();
            if (subjects2List != null) {
                RealmList<OfflineSubjectResponse> subjects2RealmList = realmObjectCopy.realmGet$subjects2();
                subjects2RealmList.clear();
                for (int i = 0; i < subjects2List.size(); i++) {
                    OfflineSubjectResponse item = subjects2List.get(i);
                    OfflineSubjectResponse cacheitem = (OfflineSubjectResponse) cache.get(item);
                    if (cacheitem != null) {
                        subjects2RealmList.add(cacheitem);
                    } else {
                        subjects2RealmList.add(OfflineSubjectResponseRealmProxy.copyOrUpdate(realm, item, update, cache));
                    }
                }
            }

            // Teacher items go through OfflineClassTeachersRealmProxy.copyOrUpdate unless a copy
            // is already cached.
            RealmList<OfflineClassTeachers> class_teachersList = realmObjectSource.realmGet$class_teachers();
            if (class_teachersList != null) {
                RealmList<OfflineClassTeachers> class_teachersRealmList = realmObjectCopy.realmGet$class_teachers();
                class_teachersRealmList.clear();
                for (int i = 0; i < class_teachersList.size(); i++) {
                    OfflineClassTeachers item = class_teachersList.get(i);
                    OfflineClassTeachers cacheitem = (OfflineClassTeachers) cache.get(item);
                    if (cacheitem != null) {
                        class_teachersRealmList.add(cacheitem);
                    } else {
                        class_teachersRealmList.add(OfflineClassTeachersRealmProxy.copyOrUpdate(realm, item, update, cache));
                    }
                }
            }

            // The remaining scalars are copied last. Null strings go through the setters' setNull
            // path.
            realmObjectCopy.realmSet$roll_no(realmObjectSource.realmGet$roll_no());
            realmObjectCopy.realmSet$rights(realmObjectSource.realmGet$rights());
            realmObjectCopy.realmSet$standard_id(realmObjectSource.realmGet$standard_id());
            return realmObject;
        }
    }

    /**
     * Writes object as a new row through the Table's native setters without creating a proxy
     * object, and returns the row index. An object already managed by a Realm at the same path is
     * not written again; its existing row index is returned instead.
     */
    public static long insert(Realm realm, OfflineClassroomResponse object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(OfflineClassroomResponse.class);
        long tableNativePtr = table.getNativePtr();
        OfflineClassroomResponseColumnInfo columnInfo = (OfflineClassroomResponseColumnInfo) realm.getSchema().getColumnInfo(OfflineClassroomResponse.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before the lists are written, so a nested insert that reaches
        // this object again links to this row instead of creating another.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.class_idIndex, rowIndex, ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$class_id(), false);
        // A null string is skipped, leaving the column as the new row was created. insertOrUpdate
        // writes an explicit null instead.
        String realmGet$class_name = ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$class_name();
        if (realmGet$class_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.class_nameIndex, rowIndex, realmGet$class_name, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isClassRoomSetupIndex, rowIndex, ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$isClassRoomSetup(), false);

        RealmList<OfflineSubjectResponse> subjectsList = ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$subjects();
        if (subjectsList != null) {
            // Items already in cache link to their stored row; others are first inserted through
            // the child proxy. Row indices are appended in list order, and a null list leaves the
            // row's list as created.
            OsList subjectsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subjectsIndex);
            for (OfflineSubjectResponse subjectsItem : subjectsList) {
                Long cacheItemIndexsubjects = cache.get(subjectsItem);
                if (cacheItemIndexsubjects == null) {
                    cacheItemIndexsubjects = OfflineSubjectResponseRealmProxy.insert(realm, subjectsItem, cache);
                }
                subjectsOsList.addRow(cacheItemIndexsubjects);
            }
        }

        RealmList<OfflineSubjectResponse> subjects2List = ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$subjects2();
        if (subjects2List != null) {
            // Works like subjects; a child already inserted for subjects is found in cache and its
            // row is reused.
            OsList subjects2OsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subjects2Index);
            for (OfflineSubjectResponse subjects2Item : subjects2List) {
                Long cacheItemIndexsubjects2 = cache.get(subjects2Item);
                if (cacheItemIndexsubjects2 == null) {
                    cacheItemIndexsubjects2 = OfflineSubjectResponseRealmProxy.insert(realm, subjects2Item, cache);
                }
                subjects2OsList.addRow(cacheItemIndexsubjects2);
            }
        }

        RealmList<OfflineClassTeachers> class_teachersList = ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$class_teachers();
        if (class_teachersList != null) {
            // Teacher items not yet in cache are inserted through
            // OfflineClassTeachersRealmProxy.insert before their row index is appended.
            OsList class_teachersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.class_teachersIndex);
            for (OfflineClassTeachers class_teachersItem : class_teachersList) {
                Long cacheItemIndexclass_teachers = cache.get(class_teachersItem);
                if (cacheItemIndexclass_teachers == null) {
                    cacheItemIndexclass_teachers = OfflineClassTeachersRealmProxy.insert(realm, class_teachersItem, cache);
                }
                class_teachersOsList.addRow(cacheItemIndexclass_teachers);
            }
        }

        String realmGet$roll_no = ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$roll_no();
        if (realmGet$roll_no != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roll_noIndex, rowIndex, realmGet$roll_no, false);
        }
        String realmGet$rights = ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$rights();
        if (realmGet$rights != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rightsIndex, rowIndex, realmGet$rights, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.standard_idIndex, rowIndex, ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$standard_id(), false);
        return rowIndex;
    }

    /**
     * Writes each object from the iterator as the single insert would, looking up the table,
     * native pointer and column info once for the whole batch. Objects already in cache are
     * skipped, so a duplicate in the iterator yields one row. Each element is cast to
     * OfflineClassroomResponse, so elements of another model type throw ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OfflineClassroomResponse.class);
        long tableNativePtr = table.getNativePtr();
        OfflineClassroomResponseColumnInfo columnInfo = (OfflineClassroomResponseColumnInfo) realm.getSchema().getColumnInfo(OfflineClassroomResponse.class);
        while (objects.hasNext()) {
            OfflineClassroomResponse object = (OfflineClassroomResponse) objects.next();
            if (!cache.containsKey(object)) {
                // A managed object from a Realm at the same path only records its existing row
                // index and writes nothing.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.class_idIndex, rowIndex, ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$class_id(), false);
                String realmGet$class_name = ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$class_name();
                if (realmGet$class_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.class_nameIndex, rowIndex, realmGet$class_name, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isClassRoomSetupIndex, rowIndex, ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$isClassRoomSetup(), false);

                RealmList<OfflineSubjectResponse> subjectsList = ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$subjects();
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

                RealmList<OfflineSubjectResponse> subjects2List = ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$subjects2();
                if (subjects2List != null) {
                    OsList subjects2OsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subjects2Index);
                    for (OfflineSubjectResponse subjects2Item : subjects2List) {
                        Long cacheItemIndexsubjects2 = cache.get(subjects2Item);
                        if (cacheItemIndexsubjects2 == null) {
                            cacheItemIndexsubjects2 = OfflineSubjectResponseRealmProxy.insert(realm, subjects2Item, cache);
                        }
                        subjects2OsList.addRow(cacheItemIndexsubjects2);
                    }
                }

                RealmList<OfflineClassTeachers> class_teachersList = ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$class_teachers();
                if (class_teachersList != null) {
                    OsList class_teachersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.class_teachersIndex);
                    for (OfflineClassTeachers class_teachersItem : class_teachersList) {
                        Long cacheItemIndexclass_teachers = cache.get(class_teachersItem);
                        if (cacheItemIndexclass_teachers == null) {
                            cacheItemIndexclass_teachers = OfflineClassTeachersRealmProxy.insert(realm, class_teachersItem, cache);
                        }
                        class_teachersOsList.addRow(cacheItemIndexclass_teachers);
                    }
                }

                String realmGet$roll_no = ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$roll_no();
                if (realmGet$roll_no != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roll_noIndex, rowIndex, realmGet$roll_no, false);
                }
                String realmGet$rights = ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$rights();
                if (realmGet$rights != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rightsIndex, rowIndex, realmGet$rights, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.standard_idIndex, rowIndex, ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$standard_id(), false);
            }
        }
    }

    /**
     * Follows the same flow as insert, with two differences. Null strings are written as explicit
     * nulls, and each list is written under the same rule as the list setters, with children going
     * through insertOrUpdate. A non-managed object is always written to a row created here by
     * OsObject.createRow; no existing row is looked up.
     */
    public static long insertOrUpdate(Realm realm, OfflineClassroomResponse object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(OfflineClassroomResponse.class);
        long tableNativePtr = table.getNativePtr();
        OfflineClassroomResponseColumnInfo columnInfo = (OfflineClassroomResponseColumnInfo) realm.getSchema().getColumnInfo(OfflineClassroomResponse.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.class_idIndex, rowIndex, ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$class_id(), false);
        String realmGet$class_name = ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$class_name();
        if (realmGet$class_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.class_nameIndex, rowIndex, realmGet$class_name, false);
        } else {
            // Writing null explicitly means a null in the source always ends as null in the
            // column.
            Table.nativeSetNull(tableNativePtr, columnInfo.class_nameIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isClassRoomSetupIndex, rowIndex, ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$isClassRoomSetup(), false);

        // The list on the new row is compared by size with the source list. Equal sizes overwrite
        // slot by slot with setRow; any other case clears the list and rebuilds it. A null source
        // list leaves it empty.
        OsList subjectsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subjectsIndex);
        RealmList<OfflineSubjectResponse> subjectsList = ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$subjects();
        if (subjectsList != null && subjectsList.size() == subjectsOsList.size()) {
            // For lists of equal lengths we're able to just update the list.
            int objects = subjectsList.size();
            for (int i = 0; i < objects; i++) {
                OfflineSubjectResponse subjectsItem = subjectsList.get(i);
                Long cacheItemIndexsubjects = cache.get(subjectsItem);
                if (cacheItemIndexsubjects == null) {
                    cacheItemIndexsubjects = OfflineSubjectResponseRealmProxy.insertOrUpdate(realm, subjectsItem, cache);
                }
                subjectsOsList.setRow(i, cacheItemIndexsubjects);
            }
        } else {
            // Otherwise we clear out the list and re-populate it.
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

        // subjects2 follows the same size test and set-or-rebuild rule, with children resolved
        // through the cache or insertOrUpdate.
        OsList subjects2OsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subjects2Index);
        RealmList<OfflineSubjectResponse> subjects2List = ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$subjects2();
        if (subjects2List != null && subjects2List.size() == subjects2OsList.size()) {
            // For lists of equal lengths we're able to just update the list.
            int objects = subjects2List.size();
            for (int i = 0; i < objects; i++) {
                OfflineSubjectResponse subjects2Item = subjects2List.get(i);
                Long cacheItemIndexsubjects2 = cache.get(subjects2Item);
                if (cacheItemIndexsubjects2 == null) {
                    cacheItemIndexsubjects2 = OfflineSubjectResponseRealmProxy.insertOrUpdate(realm, subjects2Item, cache);
                }
                subjects2OsList.setRow(i, cacheItemIndexsubjects2);
            }
        } else {
            // Otherwise we clear out the list and re-populate it.
            subjects2OsList.removeAll();
            if (subjects2List != null) {
                for (OfflineSubjectResponse subjects2Item : subjects2List) {
                    Long cacheItemIndexsubjects2 = cache.get(subjects2Item);
                    if (cacheItemIndexsubjects2 == null) {
                        cacheItemIndexsubjects2 = OfflineSubjectResponseRealmProxy.insertOrUpdate(realm, subjects2Item, cache);
                    }
                    subjects2OsList.addRow(cacheItemIndexsubjects2);
                }
            }
        }

        // class_teachers follows the same rule, with children handled by
        // OfflineClassTeachersRealmProxy.insertOrUpdate.
        OsList class_teachersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.class_teachersIndex);
        RealmList<OfflineClassTeachers> class_teachersList = ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$class_teachers();
        if (class_teachersList != null && class_teachersList.size() == class_teachersOsList.size()) {
            // For lists of equal lengths we're able to just update the list.
            int objects = class_teachersList.size();
            for (int i = 0; i < objects; i++) {
                OfflineClassTeachers class_teachersItem = class_teachersList.get(i);
                Long cacheItemIndexclass_teachers = cache.get(class_teachersItem);
                if (cacheItemIndexclass_teachers == null) {
                    cacheItemIndexclass_teachers = OfflineClassTeachersRealmProxy.insertOrUpdate(realm, class_teachersItem, cache);
                }
                class_teachersOsList.setRow(i, cacheItemIndexclass_teachers);
            }
        } else {
            // Otherwise we clear out the list and re-populate it.
            class_teachersOsList.removeAll();
            if (class_teachersList != null) {
                for (OfflineClassTeachers class_teachersItem : class_teachersList) {
                    Long cacheItemIndexclass_teachers = cache.get(class_teachersItem);
                    if (cacheItemIndexclass_teachers == null) {
                        cacheItemIndexclass_teachers = OfflineClassTeachersRealmProxy.insertOrUpdate(realm, class_teachersItem, cache);
                    }
                    class_teachersOsList.addRow(cacheItemIndexclass_teachers);
                }
            }
        }

        // Like class_name, a null roll_no or rights is written as an explicit null.
        String realmGet$roll_no = ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$roll_no();
        if (realmGet$roll_no != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roll_noIndex, rowIndex, realmGet$roll_no, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roll_noIndex, rowIndex, false);
        }
        String realmGet$rights = ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$rights();
        if (realmGet$rights != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rightsIndex, rowIndex, realmGet$rights, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rightsIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.standard_idIndex, rowIndex, ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$standard_id(), false);
        return rowIndex;
    }

    /**
     * Applies insertOrUpdate to each object from the iterator, resolving the table and column info
     * once. Objects already cached are skipped, and managed objects from the same path only record
     * their row index. The inner loop bounds are named objectsSize because objects names the
     * iterator in this method.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OfflineClassroomResponse.class);
        long tableNativePtr = table.getNativePtr();
        OfflineClassroomResponseColumnInfo columnInfo = (OfflineClassroomResponseColumnInfo) realm.getSchema().getColumnInfo(OfflineClassroomResponse.class);
        while (objects.hasNext()) {
            OfflineClassroomResponse object = (OfflineClassroomResponse) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.class_idIndex, rowIndex, ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$class_id(), false);
                String realmGet$class_name = ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$class_name();
                if (realmGet$class_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.class_nameIndex, rowIndex, realmGet$class_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.class_nameIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isClassRoomSetupIndex, rowIndex, ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$isClassRoomSetup(), false);

                // Each list uses the same size-based set-or-rebuild rule as the single-object
                // insertOrUpdate.
                OsList subjectsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subjectsIndex);
                RealmList<OfflineSubjectResponse> subjectsList = ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$subjects();
                if (subjectsList != null && subjectsList.size() == subjectsOsList.size()) {
                    // For lists of equal lengths we're able to just update the list.
                    int objectsSize = subjectsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        OfflineSubjectResponse subjectsItem = subjectsList.get(i);
                        Long cacheItemIndexsubjects = cache.get(subjectsItem);
                        if (cacheItemIndexsubjects == null) {
                            cacheItemIndexsubjects = OfflineSubjectResponseRealmProxy.insertOrUpdate(realm, subjectsItem, cache);
                        }
                        subjectsOsList.setRow(i, cacheItemIndexsubjects);
                    }
                } else {
                    // Otherwise we clear out the list and re-populate it.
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

                OsList subjects2OsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subjects2Index);
                RealmList<OfflineSubjectResponse> subjects2List = ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$subjects2();
                if (subjects2List != null && subjects2List.size() == subjects2OsList.size()) {
                    // For lists of equal lengths we're able to just update the list.
                    int objectsSize = subjects2List.size();
                    for (int i = 0; i < objectsSize; i++) {
                        OfflineSubjectResponse subjects2Item = subjects2List.get(i);
                        Long cacheItemIndexsubjects2 = cache.get(subjects2Item);
                        if (cacheItemIndexsubjects2 == null) {
                            cacheItemIndexsubjects2 = OfflineSubjectResponseRealmProxy.insertOrUpdate(realm, subjects2Item, cache);
                        }
                        subjects2OsList.setRow(i, cacheItemIndexsubjects2);
                    }
                } else {
                    // Otherwise we clear out the list and re-populate it.
                    subjects2OsList.removeAll();
                    if (subjects2List != null) {
                        for (OfflineSubjectResponse subjects2Item : subjects2List) {
                            Long cacheItemIndexsubjects2 = cache.get(subjects2Item);
                            if (cacheItemIndexsubjects2 == null) {
                                cacheItemIndexsubjects2 = OfflineSubjectResponseRealmProxy.insertOrUpdate(realm, subjects2Item, cache);
                            }
                            subjects2OsList.addRow(cacheItemIndexsubjects2);
                        }
                    }
                }

                OsList class_teachersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.class_teachersIndex);
                RealmList<OfflineClassTeachers> class_teachersList = ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$class_teachers();
                if (class_teachersList != null && class_teachersList.size() == class_teachersOsList.size()) {
                    // For lists of equal lengths we're able to just update the list.
                    int objectsSize = class_teachersList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        OfflineClassTeachers class_teachersItem = class_teachersList.get(i);
                        Long cacheItemIndexclass_teachers = cache.get(class_teachersItem);
                        if (cacheItemIndexclass_teachers == null) {
                            cacheItemIndexclass_teachers = OfflineClassTeachersRealmProxy.insertOrUpdate(realm, class_teachersItem, cache);
                        }
                        class_teachersOsList.setRow(i, cacheItemIndexclass_teachers);
                    }
                } else {
                    // Otherwise we clear out the list and re-populate it.
                    class_teachersOsList.removeAll();
                    if (class_teachersList != null) {
                        for (OfflineClassTeachers class_teachersItem : class_teachersList) {
                            Long cacheItemIndexclass_teachers = cache.get(class_teachersItem);
                            if (cacheItemIndexclass_teachers == null) {
                                cacheItemIndexclass_teachers = OfflineClassTeachersRealmProxy.insertOrUpdate(realm, class_teachersItem, cache);
                            }
                            class_teachersOsList.addRow(cacheItemIndexclass_teachers);
                        }
                    }
                }

                String realmGet$roll_no = ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$roll_no();
                if (realmGet$roll_no != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roll_noIndex, rowIndex, realmGet$roll_no, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.roll_noIndex, rowIndex, false);
                }
                String realmGet$rights = ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$rights();
                if (realmGet$rights != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rightsIndex, rowIndex, realmGet$rights, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rightsIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.standard_idIndex, rowIndex, ((OfflineClassroomResponseRealmProxyInterface) object).realmGet$standard_id(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject and of its lists down to maxDepth. The cache maps
     * each managed object to its copy and the smallest depth at which it was copied, so shared
     * objects get one copy. Returns null for a null object or when currentDepth is greater than
     * maxDepth.
     */
    public static OfflineClassroomResponse createDetachedCopy(OfflineClassroomResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OfflineClassroomResponse unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OfflineClassroomResponse();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (OfflineClassroomResponse) cachedObject.object;
            }
            unmanagedObject = (OfflineClassroomResponse) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        OfflineClassroomResponseRealmProxyInterface unmanagedCopy = (OfflineClassroomResponseRealmProxyInterface) unmanagedObject;
        OfflineClassroomResponseRealmProxyInterface realmSource = (OfflineClassroomResponseRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$class_id(realmSource.realmGet$class_id());
        unmanagedCopy.realmSet$class_name(realmSource.realmGet$class_name());
        unmanagedCopy.realmSet$isClassRoomSetup(realmSource.realmGet$isClassRoomSetup());

        // Deep copy of subjects
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$subjects(null);
        } else {
            RealmList<OfflineSubjectResponse> managedsubjectsList = realmSource.realmGet$subjects();
            RealmList<OfflineSubjectResponse> unmanagedsubjectsList = new RealmList<OfflineSubjectResponse>();
            // The empty list is attached before it is filled. Elements are copied by the child
            // proxy at currentDepth + 1, which stays within maxDepth because this branch only runs
            // when currentDepth < maxDepth.
            unmanagedCopy.realmSet$subjects(unmanagedsubjectsList);
            int nextDepth = currentDepth + 1;
            int size = managedsubjectsList.size();
            for (int i = 0; i < size; i++) {
                OfflineSubjectResponse item = OfflineSubjectResponseRealmProxy.createDetachedCopy(managedsubjectsList.get(i), nextDepth, maxDepth, cache);
                unmanagedsubjectsList.add(item);
            }
        }

        // Deep copy of subjects2
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$subjects2(null);
        } else {
            // subjects2 is copied the same way; an item shared with subjects resolves to the same
            // unmanaged copy through the cache.
            RealmList<OfflineSubjectResponse> managedsubjects2List = realmSource.realmGet$subjects2();
            RealmList<OfflineSubjectResponse> unmanagedsubjects2List = new RealmList<OfflineSubjectResponse>();
            unmanagedCopy.realmSet$subjects2(unmanagedsubjects2List);
            int nextDepth = currentDepth + 1;
            int size = managedsubjects2List.size();
            for (int i = 0; i < size; i++) {
                OfflineSubjectResponse item = OfflineSubjectResponseRealmProxy.createDetachedCopy(managedsubjects2List.get(i), nextDepth, maxDepth, cache);
                unmanagedsubjects2List.add(item);
            }
        }

        // Deep copy of class_teachers
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$class_teachers(null);
        } else {
            // Teacher items are copied by OfflineClassTeachersRealmProxy.createDetachedCopy at the
            // next depth and appended in source order.
            RealmList<OfflineClassTeachers> managedclass_teachersList = realmSource.realmGet$class_teachers();
            RealmList<OfflineClassTeachers> unmanagedclass_teachersList = new RealmList<OfflineClassTeachers>();
            unmanagedCopy.realmSet$class_teachers(unmanagedclass_teachersList);
            int nextDepth = currentDepth + 1;
            int size = managedclass_teachersList.size();
            for (int i = 0; i < size; i++) {
                OfflineClassTeachers item = OfflineClassTeachersRealmProxy.createDetachedCopy(managedclass_teachersList.get(i), nextDepth, maxDepth, cache);
                unmanagedclass_teachersList.add(item);
            }
        }

        // The remaining scalars are copied after the lists and are read from the managed source as
        // they stand.
        unmanagedCopy.realmSet$roll_no(realmSource.realmGet$roll_no());
        unmanagedCopy.realmSet$rights(realmSource.realmGet$rights());
        unmanagedCopy.realmSet$standard_id(realmSource.realmGet$standard_id());
        return unmanagedObject;
    }

    /**
     * Returns the bound state, which is null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index, the same three values equals compares, so
     * equal proxies get equal hashes. The long row index is folded by XOR of its two halves. For
     * row 5 that term is 5; for row 2^32 it is 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and are bound to the same row of the
     * same table, in Realms at the same path; field values are not compared. A plain
     * OfflineClassroomResponse never equals a proxy, because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OfflineClassroomResponseRealmProxy aOfflineClassroomResponse = (OfflineClassroomResponseRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aOfflineClassroomResponse.proxyState.getRealm$realm().getPath();
        // Null paths compare equal only to null, which avoids calling equals on null.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOfflineClassroomResponse.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, after path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aOfflineClassroomResponse.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
