/*
 * Binds a TopicDataTable model to a stored Realm row and moves its fourteen fields between that
 * row, plain objects and JSON. The proxies built here are constructed while
 * BaseRealm.objectContext holds a realm, a row and column info. realm$injectObjectContext copies
 * these into proxyState, and each field accessor then reads or writes the row through column
 * indices resolved by TopicDataTableColumnInfo. Static methods describe the expected schema, build
 * managed objects from a JSONObject or JsonReader, copy or update plain objects into a Realm,
 * write rows directly through native table calls, and make detached plain copies. The integer id
 * is the primary key: it cannot change once the row exists, and every lookup uses it.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dordazo.DataUtils.TopicDataTable;

import io.realm.exceptions.RealmException;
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
 * Subclasses the model so that each realmGet$/realmSet$ call goes to a Realm row instead of Java
 * fields. Two proxies are equal only when they point at the same row of the same table in the same
 * Realm file.
 */
public class TopicDataTableRealmProxy extends TopicDataTable
    implements RealmObjectProxy, TopicDataTableRealmProxyInterface {

    /**
     * Holds the column index of each persisted field for one opened schema. Accessors keep a
     * reference to it, so no column is looked up by name after construction.
     */
    static final class TopicDataTableColumnInfo extends ColumnInfo {
        /**
         * One index per persisted field, filled from the schema by field name. Each accessor
         * passes its index to Row or Table calls; a wrong index reads or writes a different
         * column.
         */
        long idIndex;
        long topicIdIndex;
        long topicNameIndex;
        long topicTimeStampIndex;
        long messageTypeIndex;
        long lastMessageContentIndex;
        long lastMessageIdIndex;
        long lastMessageTimeStampIndex;
        long unreadCountIndex;
        long topicCategoryIdIndex;
        long topicCategoryNameIndex;
        long createdByIdIndex;
        long createdByNameIndex;
        long topicMemberListIndex;

        /**
         * Resolves all fourteen indices against the "TopicDataTable" object schema of the given
         * schema info. The names must match those declared in createExpectedObjectSchemaInfo and
         * FIELD_NAMES.
         */
        TopicDataTableColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 14 equals the number of addColumnDetails calls below; add or remove a
            // field in both places together.
            super(14);
            // The object schema is fetched once and passed to every addColumnDetails call, so each
            // call only maps a name to its column.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TopicDataTable");
            // addColumnDetails records the details for the named column and returns its index,
            // which is stored in the matching field.
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.topicIdIndex = addColumnDetails("topicId", objectSchemaInfo);
            this.topicNameIndex = addColumnDetails("topicName", objectSchemaInfo);
            this.topicTimeStampIndex = addColumnDetails("topicTimeStamp", objectSchemaInfo);
            this.messageTypeIndex = addColumnDetails("messageType", objectSchemaInfo);
            this.lastMessageContentIndex = addColumnDetails("lastMessageContent", objectSchemaInfo);
            this.lastMessageIdIndex = addColumnDetails("lastMessageId", objectSchemaInfo);
            this.lastMessageTimeStampIndex = addColumnDetails("lastMessageTimeStamp", objectSchemaInfo);
            this.unreadCountIndex = addColumnDetails("unreadCount", objectSchemaInfo);
            this.topicCategoryIdIndex = addColumnDetails("topicCategoryId", objectSchemaInfo);
            this.topicCategoryNameIndex = addColumnDetails("topicCategoryName", objectSchemaInfo);
            this.createdByIdIndex = addColumnDetails("createdById", objectSchemaInfo);
            this.createdByNameIndex = addColumnDetails("createdByName", objectSchemaInfo);
            this.topicMemberListIndex = addColumnDetails("topicMemberList", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class is handed the mutability flag,
         * and the indices are then copied field by field.
         */
        TopicDataTableColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The base constructor does not know this subclass's index fields, so they are copied
            // here explicitly.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TopicDataTableColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // The casts turn the base-typed parameters into this class so its fields can be read
            // and written.
            final TopicDataTableColumnInfo src = (TopicDataTableColumnInfo) rawSrc;
            final TopicDataTableColumnInfo dst = (TopicDataTableColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.topicIdIndex = src.topicIdIndex;
            dst.topicNameIndex = src.topicNameIndex;
            dst.topicTimeStampIndex = src.topicTimeStampIndex;
            dst.messageTypeIndex = src.messageTypeIndex;
            dst.lastMessageContentIndex = src.lastMessageContentIndex;
            dst.lastMessageIdIndex = src.lastMessageIdIndex;
            dst.lastMessageTimeStampIndex = src.lastMessageTimeStampIndex;
            dst.unreadCountIndex = src.unreadCountIndex;
            dst.topicCategoryIdIndex = src.topicCategoryIdIndex;
            dst.topicCategoryNameIndex = src.topicCategoryNameIndex;
            dst.createdByIdIndex = src.createdByIdIndex;
            dst.createdByNameIndex = src.createdByNameIndex;
            dst.topicMemberListIndex = src.topicMemberListIndex;
        }
    }

    /**
     * Set only in realm$injectObjectContext from the object context. It supplies the column index
     * used by each getter and setter.
     */
    private TopicDataTableColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm, row and construction flags. It is null until
     * realm$injectObjectContext runs, and every accessor, equals and hashCode dereference it.
     */
    private ProxyState<TopicDataTable> proxyState;
    /**
     * Persisted field names in schema order, exposed through getFieldNames. The list is wrapped as
     * unmodifiable, so callers cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("topicId");
        fieldNames.add("topicName");
        fieldNames.add("topicTimeStamp");
        fieldNames.add("messageType");
        fieldNames.add("lastMessageContent");
        fieldNames.add("lastMessageId");
        fieldNames.add("lastMessageTimeStamp");
        fieldNames.add("unreadCount");
        fieldNames.add("topicCategoryId");
        fieldNames.add("topicCategoryName");
        fieldNames.add("createdById");
        fieldNames.add("createdByName");
        fieldNames.add("topicMemberList");
        // Wrapping the list makes add or remove calls through FIELD_NAMES throw
        // UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private and called with the object context already prepared, as in
     * createOrUpdateUsingJsonObject and copyOrUpdate. The body dereferences proxyState, which this
     * class assigns only in realm$injectObjectContext.
     */
    TopicDataTableRealmProxy() {
        // Ends the construction phase. Setters called before this point follow the
        // construction-time rules, and setters called after it write to the row or throw for id.
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        // A non-null proxyState means this instance has already been injected, so the context is
        // not read again.
        if (this.proxyState != null) {
            return;
        }

        // The context must have been filled by objectContext.set before the proxy was constructed.
        // Callers in this file clear it in a finally block right after construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context stores column info as the base type; it is cast back so the typed index
        // fields can be used.
        this.columnInfo = (TopicDataTableColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TopicDataTable>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copies the accept-default flag. The construction-time branch of each setter checks it to
        // decide whether an initial value is written or ignored.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Also copies the exclusion list from the context into the proxy state.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid on the line above runs first, so the row is only read while its Realm is
        // still usable.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    @SuppressWarnings("cast")
    public void realmSet$id(int value) {
        // During construction the row already holds its key, so an incoming value is silently
        // dropped.
        if (proxyState.isUnderConstruction()) {
            // ignore value update during construction
            return;
        }

        // The validity check runs before the exception, so using a closed Realm reports that
        // problem instead of the key error.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$topicId() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.topicIdIndex);
    }

    @SuppressWarnings("cast")
    public void realmSet$topicId(String value) {
        if (proxyState.isUnderConstruction()) {
            // With accept-default off, values assigned by the model's own constructor are dropped,
            // so nothing is written while the proxy is being built.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The construction-time path writes through Table with the row index instead of
            // calling Row setters, and passes true as the final argument.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null is stored as a real null, because the schema declares this string column
                // nullable.
                row.getTable().setNull(columnInfo.topicIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.topicIdIndex, row.getIndex(), value, true);
            return;
        }
        // Outside construction, every write first confirms that the owning Realm is still usable.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null and non-null values go to different Row calls, because setString is used only
            // for non-null text.
            proxyState.getRow$realm().setNull(columnInfo.topicIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.topicIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$topicName() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.topicNameIndex);
    }

    @SuppressWarnings("cast")
    public void realmSet$topicName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.topicNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.topicNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.topicNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.topicNameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$topicTimeStamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.topicTimeStampIndex);
    }

    @SuppressWarnings("cast")
    public void realmSet$topicTimeStamp(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.topicTimeStampIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.topicTimeStampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.topicTimeStampIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.topicTimeStampIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$messageType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.messageTypeIndex);
    }

    @SuppressWarnings("cast")
    public void realmSet$messageType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Construction-time write of the int through the Table, taken only when accept-default
            // is on.
            row.getTable().setLong(columnInfo.messageTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction, the value is written directly to the row once the Realm check
        // passes.
        proxyState.getRow$realm().setLong(columnInfo.messageTypeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$lastMessageContent() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.lastMessageContentIndex);
    }

    @SuppressWarnings("cast")
    public void realmSet$lastMessageContent(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastMessageContentIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.lastMessageContentIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastMessageContentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lastMessageContentIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$lastMessageId() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.lastMessageIdIndex);
    }

    @SuppressWarnings("cast")
    public void realmSet$lastMessageId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastMessageIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.lastMessageIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastMessageIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lastMessageIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$lastMessageTimeStamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.lastMessageTimeStampIndex);
    }

    @SuppressWarnings("cast")
    public void realmSet$lastMessageTimeStamp(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastMessageTimeStampIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.lastMessageTimeStampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastMessageTimeStampIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lastMessageTimeStampIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$unreadCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.unreadCountIndex);
    }

    @SuppressWarnings("cast")
    public void realmSet$unreadCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.unreadCountIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.unreadCountIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$topicCategoryId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.topicCategoryIdIndex);
    }

    @SuppressWarnings("cast")
    public void realmSet$topicCategoryId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.topicCategoryIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.topicCategoryIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$topicCategoryName() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.topicCategoryNameIndex);
    }

    @SuppressWarnings("cast")
    public void realmSet$topicCategoryName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.topicCategoryNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.topicCategoryNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.topicCategoryNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.topicCategoryNameIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$createdById() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.createdByIdIndex);
    }

    @SuppressWarnings("cast")
    public void realmSet$createdById(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.createdByIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.createdByIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$createdByName() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.createdByNameIndex);
    }

    @SuppressWarnings("cast")
    public void realmSet$createdByName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdByNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.createdByNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdByNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.createdByNameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$topicMemberList() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.topicMemberListIndex);
    }

    @SuppressWarnings("cast")
    public void realmSet$topicMemberList(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.topicMemberListIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.topicMemberListIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.topicMemberListIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.topicMemberListIndex, value);
    }

    /**
     * Describes the table layout this class expects: fourteen persisted properties in the same
     * order as FIELD_NAMES and the column info. Built once and kept in expectedObjectSchemaInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 14 is the persisted property count and the 0 the computed property count. Both must
        // match the addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TopicDataTable", 14, 0);
        // Only id has the three flags set to true. It is the integer primary key and, like the
        // other integer fields, may not hold null.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        // String columns leave all three flags false. They are nullable, which is why every string
        // setter and JSON reader in this class accepts null.
        builder.addPersistedProperty("topicId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("topicName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("topicTimeStamp", RealmFieldType.STRING, false, false, false);
        // Integer columns other than id set only the last flag. These are the fields whose JSON
        // null input is rejected with IllegalArgumentException.
        builder.addPersistedProperty("messageType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("lastMessageContent", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lastMessageId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lastMessageTimeStamp", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("unreadCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("topicCategoryId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("topicCategoryName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createdById", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("createdByName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("topicMemberList", RealmFieldType.STRING, false, false, false);
        // Returns the finished object schema. Changes to the builder above do not reach the cached
        // copy after this point.
        return builder.build();
    }

    /**
     * Computed once when the class loads; getExpectedObjectSchemaInfo returns this same instance
     * every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Returns the cached expected schema instead of building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Factory for the column info, resolving column indices from an opened schema; see the
     * TopicDataTableColumnInfo constructor.
     */
    public static TopicDataTableColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TopicDataTableColumnInfo(schemaInfo);
    }

    /**
     * Returns the unmodifiable FIELD_NAMES list in schema order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static TopicDataTable createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded during creation; this empty list is passed to
        // createObjectInternal.
        final List<String> excludeFields = Collections.emptyList();
        TopicDataTable obj = null;
        // The lookup runs only in update mode. Without update, a new row is always requested, and
        // an id already in the table would collide there.
        if (update) {
            Table table = realm.getTable(TopicDataTable.class);
            TopicDataTableColumnInfo columnInfo = (TopicDataTableColumnInfo) realm.getSchema().getColumnInfo(TopicDataTable.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id skips the search, so rowIndex stays NO_MATCH and the creation branch
            // below handles it.
            if (!json.isNull("id")) {
                // The id is read as a long for the search and matched against the primary key
                // column; for example, {"id": 42} finds the first row whose id is 42.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            // NO_MATCH means no row with this id exists, so obj stays null and a new row is
            // created below.
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled just before the proxy is constructed;
                // realm$injectObjectContext reads the realm, row and column info from it.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Passes false for accept-default, so constructor-time assignments on the
                    // model are dropped and the existing row keeps its values until the JSON
                    // fields are applied.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(TopicDataTable.class), false, Collections.<String> emptyList());
                    // Construction happens inside the try block so that the context is cleared
                    // even if the constructor throws.
                    obj = new io.realm.TopicDataTableRealmProxy();
                } finally {
                    // Clearing prevents a later proxy from being bound to this row by a leftover
                    // context.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off or no row matched. The JSON must contain an id key; if it is
        // missing, the method throws.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A present but null id is passed on as a null primary key.
                    // createObjectInternal decides whether a null key is accepted.
                    obj = (io.realm.TopicDataTableRealmProxy) realm.createObjectInternal(TopicDataTable.class, null, true, excludeFields);
                } else {
                    // The id is read with getInt here, while the update lookup used getLong.
                    obj = (io.realm.TopicDataTableRealmProxy) realm.createObjectInternal(TopicDataTable.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // Without an id key no row can be created or found, so the call fails before any
                // field is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Every field is written through the proxy interface, so these calls go through the
        // managed setters and reach the row.
        final TopicDataTableRealmProxyInterface objProxy = (TopicDataTableRealmProxyInterface) obj;
        // Each field follows the same rule: an absent key is skipped, an explicit null clears a
        // nullable column, and anything else is converted and stored.
        if (json.has("topicId")) {
            if (json.isNull("topicId")) {
                objProxy.realmSet$topicId(null);
            } else {
                objProxy.realmSet$topicId((String) json.getString("topicId"));
            }
        }
        if (json.has("topicName")) {
            if (json.isNull("topicName")) {
                objProxy.realmSet$topicName(null);
            } else {
                objProxy.realmSet$topicName((String) json.getString("topicName"));
            }
        }
        if (json.has("topicTimeStamp")) {
            if (json.isNull("topicTimeStamp")) {
                objProxy.realmSet$topicTimeStamp(null);
            } else {
                objProxy.realmSet$topicTimeStamp((String) json.getString("topicTimeStamp"));
            }
        }
        // Integer fields cannot hold null, so a JSON null for messageType throws. Fields already
        // set above stay written.
        if (json.has("messageType")) {
            if (json.isNull("messageType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'messageType' to null.");
            } else {
                // getInt converts the JSON value; a value that cannot be read as an int makes it
                // throw JSONException.
                objProxy.realmSet$messageType((int) json.getInt("messageType"));
            }
        }
        if (json.has("lastMessageContent")) {
            if (json.isNull("lastMessageContent")) {
                objProxy.realmSet$lastMessageContent(null);
            } else {
                objProxy.realmSet$lastMessageContent((String) json.getString("lastMessageContent"));
            }
        }
        if (json.has("lastMessageId")) {
            if (json.isNull("lastMessageId")) {
                objProxy.realmSet$lastMessageId(null);
            } else {
                objProxy.realmSet$lastMessageId((String) json.getString("lastMessageId"));
            }
        }
        if (json.has("lastMessageTimeStamp")) {
            if (json.isNull("lastMessageTimeStamp")) {
                objProxy.realmSet$lastMessageTimeStamp(null);
            } else {
                objProxy.realmSet$lastMessageTimeStamp((String) json.getString("lastMessageTimeStamp"));
            }
        }
        if (json.has("unreadCount")) {
            if (json.isNull("unreadCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'unreadCount' to null.");
            } else {
                objProxy.realmSet$unreadCount((int) json.getInt("unreadCount"));
            }
        }
        if (json.has("topicCategoryId")) {
            if (json.isNull("topicCategoryId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'topicCategoryId' to null.");
            } else {
                objProxy.realmSet$topicCategoryId((int) json.getInt("topicCategoryId"));
            }
        }
        if (json.has("topicCategoryName")) {
            if (json.isNull("topicCategoryName")) {
                objProxy.realmSet$topicCategoryName(null);
            } else {
                objProxy.realmSet$topicCategoryName((String) json.getString("topicCategoryName"));
            }
        }
        if (json.has("createdById")) {
            if (json.isNull("createdById")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdById' to null.");
            } else {
                objProxy.realmSet$createdById((int) json.getInt("createdById"));
            }
        }
        if (json.has("createdByName")) {
            if (json.isNull("createdByName")) {
                objProxy.realmSet$createdByName(null);
            } else {
                objProxy.realmSet$createdByName((String) json.getString("createdByName"));
            }
        }
        if (json.has("topicMemberList")) {
            if (json.isNull("topicMemberList")) {
                objProxy.realmSet$topicMemberList(null);
            } else {
                objProxy.realmSet$topicMemberList((String) json.getString("topicMemberList"));
            }
        }
        // Returns the managed object created or found above, with the JSON fields applied.
        return obj;
    }

    @SuppressWarnings("cast")
    public static TopicDataTable createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Records whether an id was read, because the key can appear anywhere in the stream and
        // can only be checked after endObject.
        boolean jsonHasPrimaryKey = false;
        // The fields are collected on an unmanaged model, and only the finished object is written
        // to the Realm.
        TopicDataTable obj = new TopicDataTable();
        final TopicDataTableRealmProxyInterface objProxy = (TopicDataTableRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; the loop consumes one
        // name/value pair per pass.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek detects null before a value is read. skipValue consumes the null token
                // before the exception, leaving the reader past that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // The id is set on the plain object here; copyToRealm later uses it as the
                    // primary key.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                // The flag is only reached when a non-null id was read, since a null id has
                // already thrown.
                jsonHasPrimaryKey = true;
            } else if (name.equals("topicId")) {
                // For nullable string fields a JSON null is consumed and stored as null instead of
                // being rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$topicId(null);
                } else {
                    objProxy.realmSet$topicId((String) reader.nextString());
                }
            } else if (name.equals("topicName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$topicName(null);
                } else {
                    objProxy.realmSet$topicName((String) reader.nextString());
                }
            } else if (name.equals("topicTimeStamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$topicTimeStamp(null);
                } else {
                    objProxy.realmSet$topicTimeStamp((String) reader.nextString());
                }
            } else if (name.equals("messageType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'messageType' to null.");
                } else {
                    objProxy.realmSet$messageType((int) reader.nextInt());
                }
            } else if (name.equals("lastMessageContent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastMessageContent(null);
                } else {
                    objProxy.realmSet$lastMessageContent((String) reader.nextString());
                }
            } else if (name.equals("lastMessageId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastMessageId(null);
                } else {
                    objProxy.realmSet$lastMessageId((String) reader.nextString());
                }
            } else if (name.equals("lastMessageTimeStamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastMessageTimeStamp(null);
                } else {
                    objProxy.realmSet$lastMessageTimeStamp((String) reader.nextString());
                }
            } else if (name.equals("unreadCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'unreadCount' to null.");
                } else {
                    objProxy.realmSet$unreadCount((int) reader.nextInt());
                }
            } else if (name.equals("topicCategoryId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'topicCategoryId' to null.");
                } else {
                    objProxy.realmSet$topicCategoryId((int) reader.nextInt());
                }
            } else if (name.equals("topicCategoryName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$topicCategoryName(null);
                } else {
                    objProxy.realmSet$topicCategoryName((String) reader.nextString());
                }
            } else if (name.equals("createdById")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createdById' to null.");
                } else {
                    objProxy.realmSet$createdById((int) reader.nextInt());
                }
            } else if (name.equals("createdByName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$createdByName(null);
                } else {
                    objProxy.realmSet$createdByName((String) reader.nextString());
                }
            } else if (name.equals("topicMemberList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$topicMemberList(null);
                } else {
                    objProxy.realmSet$topicMemberList((String) reader.nextString());
                }
            } else {
                // Keys that do not match a field are skipped with their whole value, including
                // nested objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so an object with no id fails after all of
        // its other fields were parsed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm creates the managed row from the filled plain object and returns the managed
        // instance.
        return realm.copyToRealm(obj);
    }

    /**
     * Turns an object into one managed by this Realm. An object already managed by the same Realm
     * file is returned as is. Otherwise, in update mode, the row with the same id is overwritten
     * through update, and in all other cases a new row is made through copy. The cache maps source
     * objects to their managed results within one operation.
     */
    public static TopicDataTable copyOrUpdate(Realm realm, TopicDataTable object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only proxies can already belong to a Realm; plain model objects skip straight to the
        // copy or update logic.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
               BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // An object managed on another thread's Realm is rejected before anything is read
                // from it.
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means same Realm, so no copy is made and the original managed
                // object is returned.
                if (baseRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched before the cache check so the update branch can bind a proxy to the existing
        // row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit means this object was already handled in the current operation, so its
        // managed result is returned and no second row is made.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TopicDataTable) cachedRealmObject;
        } else {
            TopicDataTable realmObject = null;
            boolean canUpdate = update;
            // canUpdate starts as the caller's update flag and falls back to false when no row
            // holds the same id.
            if (canUpdate) {
                Table table = realm.getTable(TopicDataTable.class);
                TopicDataTableColumnInfo columnInfo = (TopicDataTableColumnInfo) realm.getSchema().getColumnInfo(TopicDataTable.class);
                long pkColumnIndex = columnInfo.idIndex;
                // Looks up the row by the source object's id; for example, id 7 finds the first
                // row whose primary key is 7.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((TopicDataTableRealmProxyInterface) object).realmGet$id());
                // No existing row, so the object is copied into a new row instead.
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // Binds the proxy to the found row with accept-default off, as in
                        // createOrUpdateUsingJsonObject.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(TopicDataTable.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.TopicDataTableRealmProxy();
                        // The proxy is cached before update copies the fields, so any repeat of
                        // the same source object in this operation resolves to this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // Picks the path decided above: update overwrites every non-key field of the found
            // row, and copy creates a row with the source id.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by the source object's id and copies every other field to it. If the
     * cache already holds a result for this source object, that result is returned instead.
     */
    public static TopicDataTable copy(Realm realm, TopicDataTable newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TopicDataTable) cachedRealmObject;
        } else {
            // The row is created with the primary key already set, since realmSet$id throws once
            // construction has finished.
            TopicDataTable realmObject = realm.createObjectInternal(TopicDataTable.class, ((TopicDataTableRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // The new object is cached before its fields are copied, so the mapping is in place
            // while the copy is still being filled.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            TopicDataTableRealmProxyInterface realmObjectSource = (TopicDataTableRealmProxyInterface) newObject;
            TopicDataTableRealmProxyInterface realmObjectCopy = (TopicDataTableRealmProxyInterface) realmObject;
            // Each setter call runs on a finished proxy, so it checks the Realm and writes
            // directly to the new row.
            realmObjectCopy.realmSet$topicId(realmObjectSource.realmGet$topicId());
            realmObjectCopy.realmSet$topicName(realmObjectSource.realmGet$topicName());
            realmObjectCopy.realmSet$topicTimeStamp(realmObjectSource.realmGet$topicTimeStamp());
            realmObjectCopy.realmSet$messageType(realmObjectSource.realmGet$messageType());
            realmObjectCopy.realmSet$lastMessageContent(realmObjectSource.realmGet$lastMessageContent());
            realmObjectCopy.realmSet$lastMessageId(realmObjectSource.realmGet$lastMessageId());
            realmObjectCopy.realmSet$lastMessageTimeStamp(realmObjectSource.realmGet$lastMessageTimeStamp());
            realmObjectCopy.realmSet$unreadCount(realmObjectSource.realmGet$unreadCount());
            realmObjectCopy.realmSet$topicCategoryId(realmObjectSource.realmGet$topicCategoryId());
            realmObjectCopy.realmSet$topicCategoryName(realmObjectSource.realmGet$topicCategoryName());
            realmObjectCopy.realmSet$createdById(realmObjectSource.realmGet$createdById());
            realmObjectCopy.realmSet$createdByName(realmObjectSource.realmGet$createdByName());
            realmObjectCopy.realmSet$topicMemberList(realmObjectSource.realmGet$topicMemberList());
            return realmObject;
        }
    }

    /**
     * Writes one object as a new row through native table calls and returns its row index, without
     * creating a managed proxy. An object already managed by this Realm just returns its own row
     * index. An id already present in the table is treated as a duplicate key.
     */
    public static long insert(Realm realm, TopicDataTable object, Map<RealmModel,Long> cache) {
        // Same Realm path means the object already lives in this file, so nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TopicDataTable.class);
        // The native pointer lets each following nativeSet call write to the table directly,
        // skipping Row objects.
        long tableNativePtr = table.getNativePtr();
        TopicDataTableColumnInfo columnInfo = (TopicDataTableColumnInfo) realm.getSchema().getColumnInfo(TopicDataTable.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        // The int id is boxed into primaryKeyValue, which is passed to the duplicate-key error if
        // the id already exists.
        Object primaryKeyValue = ((TopicDataTableRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TopicDataTableRealmProxyInterface) object).realmGet$id());
        }
        // A fresh row is created only when no row holds this id.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((TopicDataTableRealmProxyInterface) object).realmGet$id());
        } else {
            // An existing row with the same id goes to throwDuplicatePrimaryKeyException; insert
            // never overwrites.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached per source object so callers can resolve repeats without writing
        // again.
        cache.put(object, rowIndex);
        // On a new row, null strings are skipped and their columns are left as created, instead of
        // being written as explicit nulls.
        String realmGet$topicId = ((TopicDataTableRealmProxyInterface)object).realmGet$topicId();
        if (realmGet$topicId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.topicIdIndex, rowIndex, realmGet$topicId, false);
        }
        String realmGet$topicName = ((TopicDataTableRealmProxyInterface)object).realmGet$topicName();
        if (realmGet$topicName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.topicNameIndex, rowIndex, realmGet$topicName, false);
        }
        String realmGet$topicTimeStamp = ((TopicDataTableRealmProxyInterface)object).realmGet$topicTimeStamp();
        if (realmGet$topicTimeStamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.topicTimeStampIndex, rowIndex, realmGet$topicTimeStamp, false);
        }
        // Integer fields are written unconditionally, with the trailing flag false as in every
        // native write here.
        Table.nativeSetLong(tableNativePtr, columnInfo.messageTypeIndex, rowIndex, ((TopicDataTableRealmProxyInterface)object).realmGet$messageType(), false);
        String realmGet$lastMessageContent = ((TopicDataTableRealmProxyInterface)object).realmGet$lastMessageContent();
        if (realmGet$lastMessageContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastMessageContentIndex, rowIndex, realmGet$lastMessageContent, false);
        }
        String realmGet$lastMessageId = ((TopicDataTableRealmProxyInterface)object).realmGet$lastMessageId();
        if (realmGet$lastMessageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastMessageIdIndex, rowIndex, realmGet$lastMessageId, false);
        }
        String realmGet$lastMessageTimeStamp = ((TopicDataTableRealmProxyInterface)object).realmGet$lastMessageTimeStamp();
        if (realmGet$lastMessageTimeStamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastMessageTimeStampIndex, rowIndex, realmGet$lastMessageTimeStamp, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.unreadCountIndex, rowIndex, ((TopicDataTableRealmProxyInterface)object).realmGet$unreadCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.topicCategoryIdIndex, rowIndex, ((TopicDataTableRealmProxyInterface)object).realmGet$topicCategoryId(), false);
        String realmGet$topicCategoryName = ((TopicDataTableRealmProxyInterface)object).realmGet$topicCategoryName();
        if (realmGet$topicCategoryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.topicCategoryNameIndex, rowIndex, realmGet$topicCategoryName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createdByIdIndex, rowIndex, ((TopicDataTableRealmProxyInterface)object).realmGet$createdById(), false);
        String realmGet$createdByName = ((TopicDataTableRealmProxyInterface)object).realmGet$createdByName();
        if (realmGet$createdByName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdByNameIndex, rowIndex, realmGet$createdByName, false);
        }
        String realmGet$topicMemberList = ((TopicDataTableRealmProxyInterface)object).realmGet$topicMemberList();
        if (realmGet$topicMemberList != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.topicMemberListIndex, rowIndex, realmGet$topicMemberList, false);
        }
        // Returns the index of the row just created.
        return rowIndex;
    }

    /**
     * Bulk form of insert. Column info and the native pointer are resolved once, then each object
     * not yet in the cache is either recorded as already managed or written as a new row, with the
     * same duplicate-id rule.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Table, pointer and primary key column are fetched once outside the loop and reused for
        // every object.
        Table table = realm.getTable(TopicDataTable.class);
        long tableNativePtr = table.getNativePtr();
        TopicDataTableColumnInfo columnInfo = (TopicDataTableColumnInfo) realm.getSchema().getColumnInfo(TopicDataTable.class);
        long pkColumnIndex = columnInfo.idIndex;
        TopicDataTable object = null;
        while (objects.hasNext()) {
            object = (TopicDataTable) objects.next();
            // Objects already in the cache are skipped, so the same instance appearing twice in
            // the iterator is written only once.
            if(!cache.containsKey(object)) {
                // Objects already managed by this Realm are cached under their own row index and
                // not written again.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // continue skips the field writes, since the row already holds this object's
                    // data.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((TopicDataTableRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TopicDataTableRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((TopicDataTableRealmProxyInterface) object).realmGet$id());
                } else {
                    // A duplicate id stops the batch here. Rows written earlier in the loop
                    // remain.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$topicId = ((TopicDataTableRealmProxyInterface)object).realmGet$topicId();
                if (realmGet$topicId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.topicIdIndex, rowIndex, realmGet$topicId, false);
                }
                String realmGet$topicName = ((TopicDataTableRealmProxyInterface)object).realmGet$topicName();
                if (realmGet$topicName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.topicNameIndex, rowIndex, realmGet$topicName, false);
                }
                String realmGet$topicTimeStamp = ((TopicDataTableRealmProxyInterface)object).realmGet$topicTimeStamp();
                if (realmGet$topicTimeStamp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.topicTimeStampIndex, rowIndex, realmGet$topicTimeStamp, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.messageTypeIndex, rowIndex, ((TopicDataTableRealmProxyInterface)object).realmGet$messageType(), false);
                String realmGet$lastMessageContent = ((TopicDataTableRealmProxyInterface)object).realmGet$lastMessageContent();
                if (realmGet$lastMessageContent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastMessageContentIndex, rowIndex, realmGet$lastMessageContent, false);
                }
                String realmGet$lastMessageId = ((TopicDataTableRealmProxyInterface)object).realmGet$lastMessageId();
                if (realmGet$lastMessageId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastMessageIdIndex, rowIndex, realmGet$lastMessageId, false);
                }
                String realmGet$lastMessageTimeStamp = ((TopicDataTableRealmProxyInterface)object).realmGet$lastMessageTimeStamp();
                if (realmGet$lastMessageTimeStamp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastMessageTimeStampIndex, rowIndex, realmGet$lastMessageTimeStamp, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.unreadCountIndex, rowIndex, ((TopicDataTableRealmProxyInterface)object).realmGet$unreadCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.topicCategoryIdIndex, rowIndex, ((TopicDataTableRealmProxyInterface)object).realmGet$topicCategoryId(), false);
                String realmGet$topicCategoryName = ((TopicDataTableRealmProxyInterface)object).realmGet$topicCategoryName();
                if (realmGet$topicCategoryName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.topicCategoryNameIndex, rowIndex, realmGet$topicCategoryName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.createdByIdIndex, rowIndex, ((TopicDataTableRealmProxyInterface)object).realmGet$createdById(), false);
                String realmGet$createdByName = ((TopicDataTableRealmProxyInterface)object).realmGet$createdByName();
                if (realmGet$createdByName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdByNameIndex, rowIndex, realmGet$createdByName, false);
                }
                String realmGet$topicMemberList = ((TopicDataTableRealmProxyInterface)object).realmGet$topicMemberList();
                if (realmGet$topicMemberList != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.topicMemberListIndex, rowIndex, realmGet$topicMemberList, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is overwritten instead of rejected.
     * Nullable fields are written as explicit nulls, so no old value survives in a reused row.
     */
    public static long insertOrUpdate(Realm realm, TopicDataTable object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TopicDataTable.class);
        long tableNativePtr = table.getNativePtr();
        TopicDataTableColumnInfo columnInfo = (TopicDataTableColumnInfo) realm.getSchema().getColumnInfo(TopicDataTable.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((TopicDataTableRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TopicDataTableRealmProxyInterface) object).realmGet$id());
        }
        // Unlike insert, a found row is kept and reused, so there is no duplicate-key branch.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((TopicDataTableRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        // The null branch matters here: the target row may already hold an older string that must
        // be cleared.
        String realmGet$topicId = ((TopicDataTableRealmProxyInterface)object).realmGet$topicId();
        if (realmGet$topicId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.topicIdIndex, rowIndex, realmGet$topicId, false);
        } else {
            // Writing null explicitly resets a column the source object left empty.
            Table.nativeSetNull(tableNativePtr, columnInfo.topicIdIndex, rowIndex, false);
        }
        String realmGet$topicName = ((TopicDataTableRealmProxyInterface)object).realmGet$topicName();
        if (realmGet$topicName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.topicNameIndex, rowIndex, realmGet$topicName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.topicNameIndex, rowIndex, false);
        }
        String realmGet$topicTimeStamp = ((TopicDataTableRealmProxyInterface)object).realmGet$topicTimeStamp();
        if (realmGet$topicTimeStamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.topicTimeStampIndex, rowIndex, realmGet$topicTimeStamp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.topicTimeStampIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.messageTypeIndex, rowIndex, ((TopicDataTableRealmProxyInterface)object).realmGet$messageType(), false);
        String realmGet$lastMessageContent = ((TopicDataTableRealmProxyInterface)object).realmGet$lastMessageContent();
        if (realmGet$lastMessageContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastMessageContentIndex, rowIndex, realmGet$lastMessageContent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastMessageContentIndex, rowIndex, false);
        }
        String realmGet$lastMessageId = ((TopicDataTableRealmProxyInterface)object).realmGet$lastMessageId();
        if (realmGet$lastMessageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastMessageIdIndex, rowIndex, realmGet$lastMessageId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastMessageIdIndex, rowIndex, false);
        }
        String realmGet$lastMessageTimeStamp = ((TopicDataTableRealmProxyInterface)object).realmGet$lastMessageTimeStamp();
        if (realmGet$lastMessageTimeStamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastMessageTimeStampIndex, rowIndex, realmGet$lastMessageTimeStamp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastMessageTimeStampIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.unreadCountIndex, rowIndex, ((TopicDataTableRealmProxyInterface)object).realmGet$unreadCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.topicCategoryIdIndex, rowIndex, ((TopicDataTableRealmProxyInterface)object).realmGet$topicCategoryId(), false);
        String realmGet$topicCategoryName = ((TopicDataTableRealmProxyInterface)object).realmGet$topicCategoryName();
        if (realmGet$topicCategoryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.topicCategoryNameIndex, rowIndex, realmGet$topicCategoryName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.topicCategoryNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createdByIdIndex, rowIndex, ((TopicDataTableRealmProxyInterface)object).realmGet$createdById(), false);
        String realmGet$createdByName = ((TopicDataTableRealmProxyInterface)object).realmGet$createdByName();
        if (realmGet$createdByName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdByNameIndex, rowIndex, realmGet$createdByName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdByNameIndex, rowIndex, false);
        }
        String realmGet$topicMemberList = ((TopicDataTableRealmProxyInterface)object).realmGet$topicMemberList();
        if (realmGet$topicMemberList != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.topicMemberListIndex, rowIndex, realmGet$topicMemberList, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.topicMemberListIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It keeps the per-object cache skip and the same-Realm shortcut,
     * creates rows for new ids, and overwrites all fields of rows whose id already exists.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TopicDataTable.class);
        long tableNativePtr = table.getNativePtr();
        TopicDataTableColumnInfo columnInfo = (TopicDataTableColumnInfo) realm.getSchema().getColumnInfo(TopicDataTable.class);
        long pkColumnIndex = columnInfo.idIndex;
        TopicDataTable object = null;
        while (objects.hasNext()) {
            object = (TopicDataTable) objects.next();
            // The cache check keeps one instance from being written twice in a single call.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((TopicDataTableRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TopicDataTableRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((TopicDataTableRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$topicId = ((TopicDataTableRealmProxyInterface)object).realmGet$topicId();
                if (realmGet$topicId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.topicIdIndex, rowIndex, realmGet$topicId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.topicIdIndex, rowIndex, false);
                }
                String realmGet$topicName = ((TopicDataTableRealmProxyInterface)object).realmGet$topicName();
                if (realmGet$topicName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.topicNameIndex, rowIndex, realmGet$topicName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.topicNameIndex, rowIndex, false);
                }
                String realmGet$topicTimeStamp = ((TopicDataTableRealmProxyInterface)object).realmGet$topicTimeStamp();
                if (realmGet$topicTimeStamp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.topicTimeStampIndex, rowIndex, realmGet$topicTimeStamp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.topicTimeStampIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.messageTypeIndex, rowIndex, ((TopicDataTableRealmProxyInterface)object).realmGet$messageType(), false);
                String realmGet$lastMessageContent = ((TopicDataTableRealmProxyInterface)object).realmGet$lastMessageContent();
                if (realmGet$lastMessageContent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastMessageContentIndex, rowIndex, realmGet$lastMessageContent, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastMessageContentIndex, rowIndex, false);
                }
                String realmGet$lastMessageId = ((TopicDataTableRealmProxyInterface)object).realmGet$lastMessageId();
                if (realmGet$lastMessageId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastMessageIdIndex, rowIndex, realmGet$lastMessageId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastMessageIdIndex, rowIndex, false);
                }
                String realmGet$lastMessageTimeStamp = ((TopicDataTableRealmProxyInterface)object).realmGet$lastMessageTimeStamp();
                if (realmGet$lastMessageTimeStamp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastMessageTimeStampIndex, rowIndex, realmGet$lastMessageTimeStamp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastMessageTimeStampIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.unreadCountIndex, rowIndex, ((TopicDataTableRealmProxyInterface)object).realmGet$unreadCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.topicCategoryIdIndex, rowIndex, ((TopicDataTableRealmProxyInterface)object).realmGet$topicCategoryId(), false);
                String realmGet$topicCategoryName = ((TopicDataTableRealmProxyInterface)object).realmGet$topicCategoryName();
                if (realmGet$topicCategoryName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.topicCategoryNameIndex, rowIndex, realmGet$topicCategoryName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.topicCategoryNameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.createdByIdIndex, rowIndex, ((TopicDataTableRealmProxyInterface)object).realmGet$createdById(), false);
                String realmGet$createdByName = ((TopicDataTableRealmProxyInterface)object).realmGet$createdByName();
                if (realmGet$createdByName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdByNameIndex, rowIndex, realmGet$createdByName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdByNameIndex, rowIndex, false);
                }
                String realmGet$topicMemberList = ((TopicDataTableRealmProxyInterface)object).realmGet$topicMemberList();
                if (realmGet$topicMemberList != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.topicMemberListIndex, rowIndex, realmGet$topicMemberList, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.topicMemberListIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, up to maxDepth. The cache records, for each
     * source object, its copy and the lowest depth it was seen at. An object reached again at the
     * same or a greater depth reuses its copy, while a shallower visit refills the copy and lowers
     * the recorded depth.
     */
    public static TopicDataTable createDetachedCopy(TopicDataTable realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null input, the result is null; for example, currentDepth
        // 3 with maxDepth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed source object, so every path leading to it shares one
        // detached copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TopicDataTable unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TopicDataTable();
            // The new copy is cached before its fields are filled, with currentDepth as its
            // minimum depth.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at this depth or shallower, so the existing copy is returned; for
                // example, a minDepth of 1 with currentDepth 2 returns the cached object.
                return (TopicDataTable)cachedObject.object;
            }
            // A shallower visit refills the cached copy instead of making a new one, and lowers
            // minDepth to the current depth.
            unmanagedObject = (TopicDataTable)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        TopicDataTableRealmProxyInterface unmanagedCopy = (TopicDataTableRealmProxyInterface) unmanagedObject;
        TopicDataTableRealmProxyInterface realmSource = (TopicDataTableRealmProxyInterface) realmObject;
        // The id is copied onto the unmanaged object, whose setter is the model's own and not the
        // proxy's key guard.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$topicId(realmSource.realmGet$topicId());
        unmanagedCopy.realmSet$topicName(realmSource.realmGet$topicName());
        unmanagedCopy.realmSet$topicTimeStamp(realmSource.realmGet$topicTimeStamp());
        unmanagedCopy.realmSet$messageType(realmSource.realmGet$messageType());
        unmanagedCopy.realmSet$lastMessageContent(realmSource.realmGet$lastMessageContent());
        unmanagedCopy.realmSet$lastMessageId(realmSource.realmGet$lastMessageId());
        unmanagedCopy.realmSet$lastMessageTimeStamp(realmSource.realmGet$lastMessageTimeStamp());
        unmanagedCopy.realmSet$unreadCount(realmSource.realmGet$unreadCount());
        unmanagedCopy.realmSet$topicCategoryId(realmSource.realmGet$topicCategoryId());
        unmanagedCopy.realmSet$topicCategoryName(realmSource.realmGet$topicCategoryName());
        unmanagedCopy.realmSet$createdById(realmSource.realmGet$createdById());
        unmanagedCopy.realmSet$createdByName(realmSource.realmGet$createdByName());
        unmanagedCopy.realmSet$topicMemberList(realmSource.realmGet$topicMemberList());

        return unmanagedObject;
    }

    /**
     * Overwrites every field of a managed object except id with the values of newObject, and
     * returns that managed object. copyOrUpdate calls it after locating the row by id.
     */
    static TopicDataTable update(Realm realm, TopicDataTable realmObject, TopicDataTable newObject, Map<RealmModel, RealmObjectProxy> cache) {
        TopicDataTableRealmProxyInterface realmObjectTarget = (TopicDataTableRealmProxyInterface) realmObject;
        TopicDataTableRealmProxyInterface realmObjectSource = (TopicDataTableRealmProxyInterface) newObject;
        // The id is skipped because both objects already share it, and realmSet$id would throw on
        // a finished proxy.
        realmObjectTarget.realmSet$topicId(realmObjectSource.realmGet$topicId());
        realmObjectTarget.realmSet$topicName(realmObjectSource.realmGet$topicName());
        realmObjectTarget.realmSet$topicTimeStamp(realmObjectSource.realmGet$topicTimeStamp());
        realmObjectTarget.realmSet$messageType(realmObjectSource.realmGet$messageType());
        realmObjectTarget.realmSet$lastMessageContent(realmObjectSource.realmGet$lastMessageContent());
        realmObjectTarget.realmSet$lastMessageId(realmObjectSource.realmGet$lastMessageId());
        realmObjectTarget.realmSet$lastMessageTimeStamp(realmObjectSource.realmGet$lastMessageTimeStamp());
        realmObjectTarget.realmSet$unreadCount(realmObjectSource.realmGet$unreadCount());
        realmObjectTarget.realmSet$topicCategoryId(realmObjectSource.realmGet$topicCategoryId());
        realmObjectTarget.realmSet$topicCategoryName(realmObjectSource.realmGet$topicCategoryName());
        realmObjectTarget.realmSet$createdById(realmObjectSource.realmGet$createdById());
        realmObjectTarget.realmSet$createdByName(realmObjectSource.realmGet$createdByName());
        realmObjectTarget.realmSet$topicMemberList(realmObjectSource.realmGet$topicMemberList());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object whose row or Realm is no longer valid prints as "Invalid object" instead of
        // being read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, a row with id 3 and a null topicId begins with TopicDataTable =
        // proxy[{id:3},{topicId:null},.
        StringBuilder stringBuilder = new StringBuilder("TopicDataTable = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topicId:");
        // Each nullable getter is called twice, once for the null test and once for the value.
        stringBuilder.append(realmGet$topicId() != null ? realmGet$topicId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topicName:");
        stringBuilder.append(realmGet$topicName() != null ? realmGet$topicName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topicTimeStamp:");
        stringBuilder.append(realmGet$topicTimeStamp() != null ? realmGet$topicTimeStamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageType:");
        stringBuilder.append(realmGet$messageType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastMessageContent:");
        stringBuilder.append(realmGet$lastMessageContent() != null ? realmGet$lastMessageContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastMessageId:");
        stringBuilder.append(realmGet$lastMessageId() != null ? realmGet$lastMessageId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastMessageTimeStamp:");
        stringBuilder.append(realmGet$lastMessageTimeStamp() != null ? realmGet$lastMessageTimeStamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unreadCount:");
        stringBuilder.append(realmGet$unreadCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topicCategoryId:");
        stringBuilder.append(realmGet$topicCategoryId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topicCategoryName:");
        stringBuilder.append(realmGet$topicCategoryName() != null ? realmGet$topicCategoryName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdById:");
        stringBuilder.append(realmGet$createdById());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdByName:");
        stringBuilder.append(realmGet$createdByName() != null ? realmGet$createdByName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topicMemberList:");
        stringBuilder.append(realmGet$topicMemberList() != null ? realmGet$topicMemberList() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts from 17 and multiplies by 31 before each part is added; a null path or table name
        // adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int; for example, row 5 gives 5, and row 4294967297
        // gives 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another TopicDataTableRealmProxy can be equal; a plain model with the same field
        // values is not.
        if (o == null || getClass() != o.getClass()) return false;

        TopicDataTableRealmProxy aTopicDataTable = (TopicDataTableRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTopicDataTable.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTopicDataTable.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row identity comes last: equal paths and table names with different row indices are
        // still different objects.
        if (proxyState.getRow$realm().getIndex() != aTopicDataTable.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the model's schema name, the same "TopicDataTable" string used for the schema and
     * column lookups above.
     */
    public static String getSimpleClassName() {
        return "TopicDataTable";
    }

}
