/*
 * Maps the CreatedClassObj model onto one Realm table row. Each realmGet$/realmSet$ accessor reads
 * or writes one of 35 columns (7 integers, 23 nullable strings, 5 booleans) through ProxyState's
 * Row, at indexes kept in CreatedClassObjColumnInfo. realm$injectObjectContext must fill
 * proxyState from the thread-local BaseRealm.objectContext before the constructor body runs,
 * because that body already uses it. Static helpers build the expected schema, create objects from
 * JSONObject or JsonReader input, copy unmanaged objects in, write rows directly in insert and
 * insertOrUpdate, and produce detached copies. The copy, insert and detach helpers take a cache
 * map keyed by source object. Equality uses the Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dordazo.DataUtils.CreatedClassObj;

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
 * Extending the model type lets a managed row be handed out wherever a CreatedClassObj is
 * expected. Implementing RealmObjectProxy and CreatedClassObjRealmProxyInterface lets this class
 * override the realmGet$/realmSet$ accessors so they go to the table row. Callers can also reach
 * the ProxyState through realmGet$proxyState to learn which Realm and row the object belongs to.
 */
public class CreatedClassObjRealmProxy extends CreatedClassObj
        implements RealmObjectProxy, CreatedClassObjRealmProxyInterface {

    /**
     * Built once when the class initializes. This declaration comes before the static block, so it
     * runs before FIELD_NAMES is filled. That order is harmless because
     * createExpectedObjectSchemaInfo does not read FIELD_NAMES. getExpectedObjectSchemaInfo
     * returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Property names in the same order as the addPersistedProperty calls and the
     * CreatedClassObjColumnInfo constructor. When a column is added, renamed or removed, all three
     * lists have to be edited together, because nothing in this class compares them with one
     * another.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The initial capacity of 35 equals the number of names added below, so the backing array
        // is filled exactly and never has to grow while the block runs.
        List<String> fieldNames = new ArrayList<>(35);
        fieldNames.add("class_id");
        fieldNames.add("active_discussion");
        fieldNames.add("can_post_topic");
        fieldNames.add("can_store_mat");
        fieldNames.add("capacity");
        fieldNames.add("subject_capacity");
        fieldNames.add("typ");
        fieldNames.add("class_name");
        fieldNames.add("user_id");
        fieldNames.add("Create_By");
        fieldNames.add("user_status");
        fieldNames.add("Profile_pic");
        fieldNames.add("create_on");
        fieldNames.add("last_update");
        fieldNames.add("verified");
        fieldNames.add("is_active");
        fieldNames.add("stores");
        fieldNames.add("tests");
        fieldNames.add("members");
        fieldNames.add("members_ios");
        fieldNames.add("paid_materials");
        fieldNames.add("free_materials");
        fieldNames.add("is_joined");
        fieldNames.add("can_test");
        fieldNames.add("is_default");
        fieldNames.add("class_teachers");
        fieldNames.add("description");
        fieldNames.add("color_code");
        fieldNames.add("class_teacher_rights");
        fieldNames.add("subject_teacher_rights");
        fieldNames.add("is_admin");
        fieldNames.add("is_premium");
        fieldNames.add("can_display_discussion");
        fieldNames.add("can_display_library");
        fieldNames.add("can_display_quiz");
        // The unmodifiable wrapper lets getFieldNames hand out this one shared list directly. If a
        // caller tries add or remove, it gets UnsupportedOperationException, so the list stays
        // unchanged for every other user.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indexes for this model's table, cast from the context's ColumnInfo in
     * realm$injectObjectContext. Every accessor takes its column index from here, so this must be
     * set before the first get or set, or the accessor fails with a NullPointerException.
     */
    private CreatedClassObjColumnInfo columnInfo;
    /**
     * Holds the Realm, the Row, the default-value flag and the excluded fields for this instance.
     * It stays null until realm$injectObjectContext runs, and that method treats a non-null value
     * as "already injected".
     */
    private ProxyState<CreatedClassObj> proxyState;

    /**
     * Package-private, so only code in io.realm can create instances. The body calls
     * setConstructionFinished on proxyState, which would throw a NullPointerException unless
     * realm$injectObjectContext had already filled it while the object was being built. After this
     * call, isUnderConstruction turns false and every setter takes its normal row-writing branch.
     */
    CreatedClassObjRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the existing state. Without this guard, a later call would replace
        // the row, Realm and column info with whatever the thread-local context holds at that
        // moment, which may describe a different object.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread. The Realm, row, column info and flags read below are
        // therefore the ones the caller placed on this thread just before building the proxy.
        // Injecting on another thread would pick up that thread's context instead.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was prepared for this model's table. If the context holds
        // the ColumnInfo of any other model, this line throws ClassCastException before proxyState
        // is created.
        columnInfo = (CreatedClassObjColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CreatedClassObj>(this);
        // The Realm and the row are stored in the new ProxyState. Every accessor fetches both
        // again on each call instead of keeping its own copies, so the proxy reads through
        // whatever Row the state currently holds.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides what a setter called during construction does: store its value as a
        // column default or drop it. Each realmSet$ method checks it only inside its
        // under-construction branch.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter calls checkIfValid on the Realm before touching the row. A read through a closed
     * Realm, or from a thread other than its own, therefore fails at that check rather than inside
     * the native row access.
     */
    @Override
    public int realmGet$class_id() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is stored as a long and narrowed to int here. Values written by the int
        // setters come back unchanged. A stored 4294967297 (2^32 + 1) would read back as 1,
        // because only the low 32 bits survive the cast.
        return (int) proxyState.getRow$realm().getLong(columnInfo.class_idIndex);
    }

    @Override
    public void realmSet$class_id(int value) {
        // isUnderConstruction is true only until the constructor calls setConstructionFinished.
        // This branch therefore handles writes made while the object is still being built, before
        // the proxy is handed to any caller.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // When the context turned default values off, a construction-time write is
                // discarded. The column keeps whatever the row already holds, and later normal
                // writes are unaffected.
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The write goes through the Table using the row index, and the trailing true marks
            // the value as a default. checkIfValid is not called on this path, unlike the normal
            // branch below.
            row.getTable().setLong(columnInfo.class_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The int widens to long without loss, so -5 is stored as -5L. Any int value fits the
        // INTEGER column, and no range check is applied here.
        proxyState.getRow$realm().setLong(columnInfo.class_idIndex, (long) value);
    }

    /**
     * Same read path as class_id, only against active_discussionIndex. The remaining int getters
     * and setters, down to typ, differ from class_id only in the column index they pass to the
     * row.
     */
    @Override
    public int realmGet$active_discussion() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.active_discussionIndex);
    }

    @Override
    public void realmSet$active_discussion(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.active_discussionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.active_discussionIndex, (long) value);
    }

    @Override
    public int realmGet$can_post_topic() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.can_post_topicIndex);
    }

    @Override
    public void realmSet$can_post_topic(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.can_post_topicIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.can_post_topicIndex, (long) value);
    }

    @Override
    public int realmGet$can_store_mat() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.can_store_matIndex);
    }

    @Override
    public void realmSet$can_store_mat(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.can_store_matIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.can_store_matIndex, (long) value);
    }

    /**
     * capacity is stored exactly as given. A value such as -1 or 0 is written and read back
     * unchanged, because neither this setter nor the getter checks the value.
     */
    @Override
    public int realmGet$capacity() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.capacityIndex);
    }

    @Override
    public void realmSet$capacity(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.capacityIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.capacityIndex, (long) value);
    }

    @Override
    public int realmGet$subject_capacity() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.subject_capacityIndex);
    }

    @Override
    public void realmSet$subject_capacity(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.subject_capacityIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.subject_capacityIndex, (long) value);
    }

    /**
     * typ is the last of the seven required INTEGER columns. Like the others, it has no null
     * branch: an int cannot be null, and both JSON readers throw before reaching the setter when
     * the JSON value is null.
     */
    @Override
    public int realmGet$typ() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.typIndex);
    }

    @Override
    public void realmSet$typ(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.typIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.typIndex, (long) value);
    }

    /**
     * String getters return whatever the nullable STRING column holds. That includes null when the
     * column was set to null through a setter, copy or insertOrUpdate, or was left unwritten by
     * insert.
     */
    @Override
    public String realmGet$class_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.class_nameIndex);
    }

    @Override
    public void realmSet$class_name(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Unlike the int setters, string setters must choose between setNull and setString.
            // They do so both in this construction branch and in the normal branch below, so a
            // null default is recorded as a real null, with the same true default flag used for
            // non-null strings.
            if (value == null) {
                row.getTable().setNull(columnInfo.class_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.class_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // A null assignment clears the column, after which realmGet$class_name returns null.
            // The schema registers class_name with required false, which is what permits a null
            // here.
            proxyState.getRow$realm().setNull(columnInfo.class_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.class_nameIndex, value);
        }
    }

    /**
     * user_id and every other string property down to subject_teacher_rights follow the class_name
     * pattern line for line. Each is bound to its own column index from CreatedClassObjColumnInfo.
     */
    @Override
    public String realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.user_idIndex);
    }

    @Override
    public void realmSet$user_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.user_idIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.user_idIndex, value);
        }
    }

    @Override
    public String realmGet$Create_By() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.Create_ByIndex);
    }

    @Override
    public void realmSet$Create_By(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.Create_ByIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.Create_ByIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.Create_ByIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.Create_ByIndex, value);
        }
    }

    @Override
    public String realmGet$user_status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.user_statusIndex);
    }

    @Override
    public void realmSet$user_status(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_statusIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.user_statusIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_statusIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.user_statusIndex, value);
        }
    }

    @Override
    public String realmGet$Profile_pic() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.Profile_picIndex);
    }

    @Override
    public void realmSet$Profile_pic(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.Profile_picIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.Profile_picIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.Profile_picIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.Profile_picIndex, value);
        }
    }

    @Override
    public String realmGet$create_on() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.create_onIndex);
    }

    @Override
    public void realmSet$create_on(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.create_onIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.create_onIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.create_onIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.create_onIndex, value);
        }
    }

    @Override
    public String realmGet$last_update() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.last_updateIndex);
    }

    @Override
    public void realmSet$last_update(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.last_updateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.last_updateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.last_updateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.last_updateIndex, value);
        }
    }

    @Override
    public String realmGet$verified() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.verifiedIndex);
    }

    @Override
    public void realmSet$verified(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.verifiedIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.verifiedIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.verifiedIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.verifiedIndex, value);
        }
    }

    /**
     * is_active is a nullable string column, not a boolean. Any text written to it, or null,
     * round-trips unchanged, and no parsing to true or false happens in this class. verified,
     * is_joined, can_test and is_default behave the same way.
     */
    @Override
    public String realmGet$is_active() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.is_activeIndex);
    }

    @Override
    public void realmSet$is_active(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_activeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.is_activeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_activeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.is_activeIndex, value);
        }
    }

    @Override
    public String realmGet$stores() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.storesIndex);
    }

    @Override
    public void realmSet$stores(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.storesIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.storesIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.storesIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.storesIndex, value);
        }
    }

    @Override
    public String realmGet$tests() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.testsIndex);
    }

    @Override
    public void realmSet$tests(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.testsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.testsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.testsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.testsIndex, value);
        }
    }

    @Override
    public String realmGet$members() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.membersIndex);
    }

    @Override
    public void realmSet$members(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.membersIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.membersIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.membersIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.membersIndex, value);
        }
    }

    @Override
    public String realmGet$members_ios() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.members_iosIndex);
    }

    @Override
    public void realmSet$members_ios(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.members_iosIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.members_iosIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.members_iosIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.members_iosIndex, value);
        }
    }

    @Override
    public String realmGet$paid_materials() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.paid_materialsIndex);
    }

    @Override
    public void realmSet$paid_materials(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.paid_materialsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.paid_materialsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.paid_materialsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.paid_materialsIndex, value);
        }
    }

    @Override
    public String realmGet$free_materials() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.free_materialsIndex);
    }

    @Override
    public void realmSet$free_materials(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.free_materialsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.free_materialsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.free_materialsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.free_materialsIndex, value);
        }
    }

    @Override
    public String realmGet$is_joined() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.is_joinedIndex);
    }

    @Override
    public void realmSet$is_joined(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_joinedIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.is_joinedIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_joinedIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.is_joinedIndex, value);
        }
    }

    @Override
    public String realmGet$can_test() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.can_testIndex);
    }

    @Override
    public void realmSet$can_test(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.can_testIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.can_testIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.can_testIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.can_testIndex, value);
        }
    }

    @Override
    public String realmGet$is_default() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.is_defaultIndex);
    }

    @Override
    public void realmSet$is_default(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_defaultIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.is_defaultIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_defaultIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.is_defaultIndex, value);
        }
    }

    @Override
    public String realmGet$class_teachers() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.class_teachersIndex);
    }

    @Override
    public void realmSet$class_teachers(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.class_teachersIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.class_teachersIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.class_teachersIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.class_teachersIndex, value);
        }
    }

    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
        }
    }

    @Override
    public String realmGet$color_code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.color_codeIndex);
    }

    @Override
    public void realmSet$color_code(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.color_codeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.color_codeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.color_codeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.color_codeIndex, value);
        }
    }

    @Override
    public String realmGet$class_teacher_rights() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.class_teacher_rightsIndex);
    }

    @Override
    public void realmSet$class_teacher_rights(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.class_teacher_rightsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.class_teacher_rightsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.class_teacher_rightsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.class_teacher_rightsIndex, value);
        }
    }

    @Override
    public String realmGet$subject_teacher_rights() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.subject_teacher_rightsIndex);
    }

    @Override
    public void realmSet$subject_teacher_rights(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subject_teacher_rightsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.subject_teacher_rightsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subject_teacher_rightsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.subject_teacher_rightsIndex, value);
        }
    }

    /**
     * is_admin is the first of five required BOOLEAN columns. getBoolean returns the stored flag
     * with no null case, matching the required flag set for it in createExpectedObjectSchemaInfo.
     */
    @Override
    public boolean realmGet$is_admin() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.is_adminIndex);
    }

    @Override
    public void realmSet$is_admin(boolean value) {
        // Boolean setters have no null branch. A Java boolean cannot be null, and both JSON
        // readers in this class reject a JSON null for boolean keys before calling here.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_adminIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_adminIndex, value);
    }

    @Override
    public boolean realmGet$is_premium() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.is_premiumIndex);
    }

    @Override
    public void realmSet$is_premium(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_premiumIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_premiumIndex, value);
    }

    @Override
    public boolean realmGet$can_display_discussion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.can_display_discussionIndex);
    }

    @Override
    public void realmSet$can_display_discussion(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.can_display_discussionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.can_display_discussionIndex, value);
    }

    @Override
    public boolean realmGet$can_display_library() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.can_display_libraryIndex);
    }

    @Override
    public void realmSet$can_display_library(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.can_display_libraryIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.can_display_libraryIndex, value);
    }

    @Override
    public boolean realmGet$can_display_quiz() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.can_display_quizIndex);
    }

    @Override
    public void realmSet$can_display_quiz(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.can_display_quizIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.can_display_quizIndex, value);
    }

    /**
     * Describes the table this code expects, with properties in the same order as FIELD_NAMES and
     * the column info constructor. The static field expectedObjectSchemaInfo keeps the result, and
     * getExpectedObjectSchemaInfo hands it out.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The class name must equal the one looked up in the CreatedClassObjColumnInfo constructor
        // and the one returned by getSimpleClassName. The count 35 equals the number of
        // addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CreatedClassObj", 35, 0);
        // The three booleans are primary key, indexed and required. Each integer property is
        // required, which is why both JSON readers throw IllegalArgumentException on a null for
        // it. No property in the list is a primary key or indexed.
        builder.addPersistedProperty("class_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("active_discussion", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("can_post_topic", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("can_store_mat", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("capacity", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("subject_capacity", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("typ", RealmFieldType.INTEGER, false, false, true);
        // Strings are registered with required false, so each string column accepts null. That is
        // what lets the setters call setNull, lets insertOrUpdate call nativeSetNull, and lets the
        // JSON readers pass a JSON null straight through.
        builder.addPersistedProperty("class_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("user_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Create_By", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("user_status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Profile_pic", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("create_on", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("last_update", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("verified", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("is_active", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("stores", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tests", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("members", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("members_ios", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("paid_materials", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("free_materials", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("is_joined", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("can_test", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("is_default", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("class_teachers", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("color_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("class_teacher_rights", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subject_teacher_rights", RealmFieldType.STRING, false, false, false);
        // The five booleans are required like the integers, so a JSON null for any of them is
        // rejected. Insert, insertOrUpdate and the setters write them without a null check.
        builder.addPersistedProperty("is_admin", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("is_premium", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("can_display_discussion", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("can_display_library", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("can_display_quiz", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built once at class initialization, not a fresh copy per call. Callers
     * share one OsObjectSchemaInfo.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up the entry named "CreatedClassObj" in the given schema and resolves each of the 35
     * property names in it to a column index. The result is a new CreatedClassObjColumnInfo, and
     * every accessor then reads its index from that object.
     */
    public static CreatedClassObjColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CreatedClassObjColumnInfo(schemaInfo);
    }

    /**
     * Returns the shared unmodifiable list, in the same order the properties were added to the
     * schema.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates one managed row per call and copies each key present in json into it through the
     * proxy setters. Keys missing from json leave the column at whatever value it received during
     * creation. Keys in json that match no property are ignored, because only the 35 known names
     * are checked.
     */
    @SuppressWarnings("cast")
    public static CreatedClassObj createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list means no field is excluded when the object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The true argument asks for default values to be accepted. Whatever the model assigns
        // during construction lands in the row first, and the JSON values below then overwrite it
        // key by key.
        CreatedClassObj obj = realm.createObjectInternal(CreatedClassObj.class, true, excludeFields);
        // Calls through this interface reach the proxy's realmSet$ methods, so each value is
        // written to the row as soon as its key is handled.
        final CreatedClassObjRealmProxyInterface objProxy = (CreatedClassObjRealmProxyInterface) obj;
        // has tells an absent key, which leaves the column untouched, from a key whose value is
        // JSON null, which the isNull check below handles separately.
        if (json.has("class_id")) {
            // A null for a required int column throws IllegalArgumentException. Keys are handled
            // in a fixed order, so by the time typ is checked, the six int keys before it may
            // already have been written to the row.
            if (json.isNull("class_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'class_id' to null.");
            }
            // getInt converts numeric forms. The number 42 and the string "42" both give 42, and
            // 7.9 gives 7. A value that is not a number, such as "abc" or an object, throws
            // JSONException.
            objProxy.realmSet$class_id((int) json.getInt("class_id"));
        }
        if (json.has("active_discussion")) {
            if (json.isNull("active_discussion")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'active_discussion' to null.");
            }
            objProxy.realmSet$active_discussion((int) json.getInt("active_discussion"));
        }
        if (json.has("can_post_topic")) {
            if (json.isNull("can_post_topic")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'can_post_topic' to null.");
            }
            objProxy.realmSet$can_post_topic((int) json.getInt("can_post_topic"));
        }
        if (json.has("can_store_mat")) {
            if (json.isNull("can_store_mat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'can_store_mat' to null.");
            }
            objProxy.realmSet$can_store_mat((int) json.getInt("can_store_mat"));
        }
        if (json.has("capacity")) {
            if (json.isNull("capacity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'capacity' to null.");
            }
            objProxy.realmSet$capacity((int) json.getInt("capacity"));
        }
        if (json.has("subject_capacity")) {
            if (json.isNull("subject_capacity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subject_capacity' to null.");
            }
            objProxy.realmSet$subject_capacity((int) json.getInt("subject_capacity"));
        }
        if (json.has("typ")) {
            if (json.isNull("typ")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'typ' to null.");
            }
            objProxy.realmSet$typ((int) json.getInt("typ"));
        }
        // For string keys, an explicit null stores null. getString turns any other value into
        // text, so the number 5 is stored as "5" and the literal true as "true".
        if (json.has("class_name")) {
            if (json.isNull("class_name")) {
                objProxy.realmSet$class_name(null);
            } else {
                objProxy.realmSet$class_name((String) json.getString("class_name"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                objProxy.realmSet$user_id(null);
            } else {
                objProxy.realmSet$user_id((String) json.getString("user_id"));
            }
        }
        if (json.has("Create_By")) {
            if (json.isNull("Create_By")) {
                objProxy.realmSet$Create_By(null);
            } else {
                objProxy.realmSet$Create_By((String) json.getString("Create_By"));
            }
        }
        if (json.has("user_status")) {
            if (json.isNull("user_status")) {
                objProxy.realmSet$user_status(null);
            } else {
                objProxy.realmSet$user_status((String) json.getString("user_status"));
            }
        }
        if (json.has("Profile_pic")) {
            if (json.isNull("Profile_pic")) {
                objProxy.realmSet$Profile_pic(null);
            } else {
                objProxy.realmSet$Profile_pic((String) json.getString("Profile_pic"));
            }
        }
        if (json.has("create_on")) {
            if (json.isNull("create_on")) {
                objProxy.realmSet$create_on(null);
            } else {
                objProxy.realmSet$create_on((String) json.getString("create_on"));
            }
        }
        if (json.has("last_update")) {
            if (json.isNull("last_update")) {
                objProxy.realmSet$last_update(null);
            } else {
                objProxy.realmSet$last_update((String) json.getString("last_update"));
            }
        }
        if (json.has("verified")) {
            if (json.isNull("verified")) {
                objProxy.realmSet$verified(null);
            } else {
                objProxy.realmSet$verified((String) json.getString("verified"));
            }
        }
        if (json.has("is_active")) {
            if (json.isNull("is_active")) {
                objProxy.realmSet$is_active(null);
            } else {
                objProxy.realmSet$is_active((String) json.getString("is_active"));
            }
        }
        if (json.has("stores")) {
            if (json.isNull("stores")) {
                objProxy.realmSet$stores(null);
            } else {
                objProxy.realmSet$stores((String) json.getString("stores"));
            }
        }
        if (json.has("tests")) {
            if (json.isNull("tests")) {
                objProxy.realmSet$tests(null);
            } else {
                objProxy.realmSet$tests((String) json.getString("tests"));
            }
        }
        if (json.has("members")) {
            if (json.isNull("members")) {
                objProxy.realmSet$members(null);
            } else {
                objProxy.realmSet$members((String) json.getString("members"));
            }
        }
        if (json.has("members_ios")) {
            if (json.isNull("members_ios")) {
                objProxy.realmSet$members_ios(null);
            } else {
                objProxy.realmSet$members_ios((String) json.getString("members_ios"));
            }
        }
        if (json.has("paid_materials")) {
            if (json.isNull("paid_materials")) {
                objProxy.realmSet$paid_materials(null);
            } else {
                objProxy.realmSet$paid_materials((String) json.getString("paid_materials"));
            }
        }
        if (json.has("free_materials")) {
            if (json.isNull("free_materials")) {
                objProxy.realmSet$free_materials(null);
            } else {
                objProxy.realmSet$free_materials((String) json.getString("free_materials"));
            }
        }
        if (json.has("is_joined")) {
            if (json.isNull("is_joined")) {
                objProxy.realmSet$is_joined(null);
            } else {
                objProxy.realmSet$is_joined((String) json.getString("is_joined"));
            }
        }
        if (json.has("can_test")) {
            if (json.isNull("can_test")) {
                objProxy.realmSet$can_test(null);
            } else {
                objProxy.realmSet$can_test((String) json.getString("can_test"));
            }
        }
        if (json.has("is_default")) {
            if (json.isNull("is_default")) {
                objProxy.realmSet$is_default(null);
            } else {
                objProxy.realmSet$is_default((String) json.getString("is_default"));
            }
        }
        if (json.has("class_teachers")) {
            if (json.isNull("class_teachers")) {
                objProxy.realmSet$class_teachers(null);
            } else {
                objProxy.realmSet$class_teachers((String) json.getString("class_teachers"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("color_code")) {
            if (json.isNull("color_code")) {
                objProxy.realmSet$color_code(null);
            } else {
                objProxy.realmSet$color_code((String) json.getString("color_code"));
            }
        }
        if (json.has("class_teacher_rights")) {
            if (json.isNull("class_teacher_rights")) {
                objProxy.realmSet$class_teacher_rights(null);
            } else {
                objProxy.realmSet$class_teacher_rights((String) json.getString("class_teacher_rights"));
            }
        }
        if (json.has("subject_teacher_rights")) {
            if (json.isNull("subject_teacher_rights")) {
                objProxy.realmSet$subject_teacher_rights(null);
            } else {
                objProxy.realmSet$subject_teacher_rights((String) json.getString("subject_teacher_rights"));
            }
        }
        // getBoolean accepts the literals true and false, and also the strings "true" or "false"
        // in any letter case. Anything else, such as 1 or "yes", throws JSONException.
        if (json.has("is_admin")) {
            if (json.isNull("is_admin")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_admin' to null.");
            }
            objProxy.realmSet$is_admin((boolean) json.getBoolean("is_admin"));
        }
        if (json.has("is_premium")) {
            if (json.isNull("is_premium")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_premium' to null.");
            }
            objProxy.realmSet$is_premium((boolean) json.getBoolean("is_premium"));
        }
        if (json.has("can_display_discussion")) {
            if (json.isNull("can_display_discussion")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'can_display_discussion' to null.");
            }
            objProxy.realmSet$can_display_discussion((boolean) json.getBoolean("can_display_discussion"));
        }
        if (json.has("can_display_library")) {
            if (json.isNull("can_display_library")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'can_display_library' to null.");
            }
            objProxy.realmSet$can_display_library((boolean) json.getBoolean("can_display_library"));
        }
        if (json.has("can_display_quiz")) {
            if (json.isNull("can_display_quiz")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'can_display_quiz' to null.");
            }
            objProxy.realmSet$can_display_quiz((boolean) json.getBoolean("can_display_quiz"));
        }
        // The returned object is the managed proxy, already backed by the row that the setters
        // above wrote to.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged CreatedClassObj, then moves it into
     * the Realm in a single step at the end. Unlike createOrUpdateUsingJsonObject, no row exists
     * while parsing is under way.
     */
    @SuppressWarnings("cast")
    public static CreatedClassObj createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, not a proxy. The setter calls below go to the model's own
        // realmSet$ implementations rather than to this class's row-writing methods.
        CreatedClassObj obj = new CreatedClassObj();
        // The cast requires CreatedClassObj itself to implement
        // CreatedClassObjRealmProxyInterface; otherwise it throws ClassCastException before any
        // JSON is read.
        final CreatedClassObjRealmProxyInterface objProxy = (CreatedClassObjRealmProxyInterface) obj;
        // beginObject throws if the next token is not the start of an object, for example when the
        // stream holds an array or a bare value.
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys may come in any order. A repeated key calls its setter again, so the last
            // occurrence wins: {"capacity":10,"capacity":20} ends with capacity 20.
            String name = reader.nextName();
            if (name.equals("class_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, which leaves the reader
                    // positioned just after the offending value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'class_id' to null.");
                } else {
                    // nextInt also accepts a quoted number such as "12". A number that is not a
                    // whole value, like 1.5, throws NumberFormatException, and the object is never
                    // copied into the Realm.
                    objProxy.realmSet$class_id((int) reader.nextInt());
                }
            } else if (name.equals("active_discussion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'active_discussion' to null.");
                } else {
                    objProxy.realmSet$active_discussion((int) reader.nextInt());
                }
            } else if (name.equals("can_post_topic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'can_post_topic' to null.");
                } else {
                    objProxy.realmSet$can_post_topic((int) reader.nextInt());
                }
            } else if (name.equals("can_store_mat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'can_store_mat' to null.");
                } else {
                    objProxy.realmSet$can_store_mat((int) reader.nextInt());
                }
            } else if (name.equals("capacity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'capacity' to null.");
                } else {
                    objProxy.realmSet$capacity((int) reader.nextInt());
                }
            } else if (name.equals("subject_capacity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'subject_capacity' to null.");
                } else {
                    objProxy.realmSet$subject_capacity((int) reader.nextInt());
                }
            } else if (name.equals("typ")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'typ' to null.");
                } else {
                    objProxy.realmSet$typ((int) reader.nextInt());
                }
            } else if (name.equals("class_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // For a nullable string, the null token is skipped and null is assigned, so an
                    // explicit JSON null overrides any earlier value for that field, including one
                    // from a repeated key.
                    objProxy.realmSet$class_name(null);
                } else {
                    // nextString also returns numbers as text, so 3 arrives as "3". An object or
                    // array value here throws IllegalStateException.
                    objProxy.realmSet$class_name((String) reader.nextString());
                }
            } else if (name.equals("user_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$user_id(null);
                } else {
                    objProxy.realmSet$user_id((String) reader.nextString());
                }
            } else if (name.equals("Create_By")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Create_By(null);
                } else {
                    objProxy.realmSet$Create_By((String) reader.nextString());
                }
            } else if (name.equals("user_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$user_status(null);
                } else {
                    objProxy.realmSet$user_status((String) reader.nextString());
                }
            } else if (name.equals("Profile_pic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Profile_pic(null);
                } else {
                    objProxy.realmSet$Profile_pic((String) reader.nextString());
                }
            } else if (name.equals("create_on")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$create_on(null);
                } else {
                    objProxy.realmSet$create_on((String) reader.nextString());
                }
            } else if (name.equals("last_update")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$last_update(null);
                } else {
                    objProxy.realmSet$last_update((String) reader.nextString());
                }
            } else if (name.equals("verified")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$verified(null);
                } else {
                    objProxy.realmSet$verified((String) reader.nextString());
                }
            } else if (name.equals("is_active")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$is_active(null);
                } else {
                    objProxy.realmSet$is_active((String) reader.nextString());
                }
            } else if (name.equals("stores")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$stores(null);
                } else {
                    objProxy.realmSet$stores((String) reader.nextString());
                }
            } else if (name.equals("tests")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tests(null);
                } else {
                    objProxy.realmSet$tests((String) reader.nextString());
                }
            } else if (name.equals("members")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$members(null);
                } else {
                    objProxy.realmSet$members((String) reader.nextString());
                }
            } else if (name.equals("members_ios")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$members_ios(null);
                } else {
                    objProxy.realmSet$members_ios((String) reader.nextString());
                }
            } else if (name.equals("paid_materials")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$paid_materials(null);
                } else {
                    objProxy.realmSet$paid_materials((String) reader.nextString());
                }
            } else if (name.equals("free_materials")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$free_materials(null);
                } else {
                    objProxy.realmSet$free_materials((String) reader.nextString());
                }
            } else if (name.equals("is_joined")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$is_joined(null);
                } else {
                    objProxy.realmSet$is_joined((String) reader.nextString());
                }
            } else if (name.equals("can_test")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$can_test(null);
                } else {
                    objProxy.realmSet$can_test((String) reader.nextString());
                }
            } else if (name.equals("is_default")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$is_default(null);
                } else {
                    objProxy.realmSet$is_default((String) reader.nextString());
                }
            } else if (name.equals("class_teachers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$class_teachers(null);
                } else {
                    objProxy.realmSet$class_teachers((String) reader.nextString());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                } else {
                    objProxy.realmSet$description((String) reader.nextString());
                }
            } else if (name.equals("color_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$color_code(null);
                } else {
                    objProxy.realmSet$color_code((String) reader.nextString());
                }
            } else if (name.equals("class_teacher_rights")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$class_teacher_rights(null);
                } else {
                    objProxy.realmSet$class_teacher_rights((String) reader.nextString());
                }
            } else if (name.equals("subject_teacher_rights")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subject_teacher_rights(null);
                } else {
                    objProxy.realmSet$subject_teacher_rights((String) reader.nextString());
                }
            } else if (name.equals("is_admin")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_admin' to null.");
                } else {
                    // nextBoolean accepts only the literals true and false. A quoted "true" throws
                    // IllegalStateException, whereas getBoolean in the JSONObject path would
                    // accept it.
                    objProxy.realmSet$is_admin((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_premium")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_premium' to null.");
                } else {
                    objProxy.realmSet$is_premium((boolean) reader.nextBoolean());
                }
            } else if (name.equals("can_display_discussion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'can_display_discussion' to null.");
                } else {
                    objProxy.realmSet$can_display_discussion((boolean) reader.nextBoolean());
                }
            } else if (name.equals("can_display_library")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'can_display_library' to null.");
                } else {
                    objProxy.realmSet$can_display_library((boolean) reader.nextBoolean());
                }
            } else if (name.equals("can_display_quiz")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'can_display_quiz' to null.");
                } else {
                    objProxy.realmSet$can_display_quiz((boolean) reader.nextBoolean());
                }
            } else {
                // Keys not in the model are skipped whole, including nested objects or arrays, so
                // extra data does not stop parsing or shift the reader's position.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace. The loop above has already used up every
        // name-value pair, so the only token left in the object is that brace.
        reader.endObject();
        // The row is created only here, so a null for a required field throws before anything is
        // written to the Realm. copyToRealm returns the managed counterpart, and the returned
        // object is that managed one, not the parsed instance.
        return realm.copyToRealm(obj);
    }

    /**
     * Decides whether object can be used as it is, comes from the cache, or must be copied in. The
     * update flag and the cache are passed on to copy unchanged.
     */
    public static CreatedClassObj copyOrUpdate(Realm realm, CreatedClassObj object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only proxies can already belong to a Realm. Plain model instances skip these checks and
        // go straight to the cache lookup.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // A proxy whose ProxyState has no Realm is treated like an unmanaged object and falls
            // through to the cache lookup and copy.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // Managed objects are bound to the thread of their Realm, so an object from
                // another thread's instance is rejected with IllegalArgumentException before any
                // of its fields are read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // The same database path means the object already lives in this Realm. It is
                // returned as it is, and no row is added. A proxy from a different file on the
                // same thread is copied instead.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Objects already copied during this operation map to their copy, so the same source
        // passed twice yields one row rather than two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CreatedClassObj) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row in realm and copies all 35 values from newObject into it through the
     * interface getters and setters. The result is the managed copy, which is also stored in the
     * cache under newObject.
     */
    public static CreatedClassObj copy(Realm realm, CreatedClassObj newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Checked again here because copy may be called without going through copyOrUpdate first.
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (CreatedClassObj) realmObjectProxy;
        }

        // acceptDefaultValue is false, so values the model assigns during construction are
        // dropped. Every column is then set explicitly in the lines below.
        CreatedClassObj realmObject = realm.createObjectInternal(CreatedClassObj.class, false, Collections.<String>emptyList());
        // The cache entry is recorded before the fields are copied. A lookup for newObject made
        // while copying therefore finds this row instead of creating a second one.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        CreatedClassObjRealmProxyInterface realmObjectSource = (CreatedClassObjRealmProxyInterface) newObject;
        CreatedClassObjRealmProxyInterface realmObjectCopy = (CreatedClassObjRealmProxyInterface) realmObject;

        // Each line reads the source and writes the new row through the proxy setters, which check
        // that the Realm is valid on every write. String nulls reach setNull, and ints and
        // booleans are copied as they are.
        realmObjectCopy.realmSet$class_id(realmObjectSource.realmGet$class_id());
        realmObjectCopy.realmSet$active_discussion(realmObjectSource.realmGet$active_discussion());
        realmObjectCopy.realmSet$can_post_topic(realmObjectSource.realmGet$can_post_topic());
        realmObjectCopy.realmSet$can_store_mat(realmObjectSource.realmGet$can_store_mat());
        realmObjectCopy.realmSet$capacity(realmObjectSource.realmGet$capacity());
        realmObjectCopy.realmSet$subject_capacity(realmObjectSource.realmGet$subject_capacity());
        realmObjectCopy.realmSet$typ(realmObjectSource.realmGet$typ());
        realmObjectCopy.realmSet$class_name(realmObjectSource.realmGet$class_name());
        realmObjectCopy.realmSet$user_id(realmObjectSource.realmGet$user_id());
        realmObjectCopy.realmSet$Create_By(realmObjectSource.realmGet$Create_By());
        realmObjectCopy.realmSet$user_status(realmObjectSource.realmGet$user_status());
        realmObjectCopy.realmSet$Profile_pic(realmObjectSource.realmGet$Profile_pic());
        realmObjectCopy.realmSet$create_on(realmObjectSource.realmGet$create_on());
        realmObjectCopy.realmSet$last_update(realmObjectSource.realmGet$last_update());
        realmObjectCopy.realmSet$verified(realmObjectSource.realmGet$verified());
        realmObjectCopy.realmSet$is_active(realmObjectSource.realmGet$is_active());
        realmObjectCopy.realmSet$stores(realmObjectSource.realmGet$stores());
        realmObjectCopy.realmSet$tests(realmObjectSource.realmGet$tests());
        realmObjectCopy.realmSet$members(realmObjectSource.realmGet$members());
        realmObjectCopy.realmSet$members_ios(realmObjectSource.realmGet$members_ios());
        realmObjectCopy.realmSet$paid_materials(realmObjectSource.realmGet$paid_materials());
        realmObjectCopy.realmSet$free_materials(realmObjectSource.realmGet$free_materials());
        realmObjectCopy.realmSet$is_joined(realmObjectSource.realmGet$is_joined());
        realmObjectCopy.realmSet$can_test(realmObjectSource.realmGet$can_test());
        realmObjectCopy.realmSet$is_default(realmObjectSource.realmGet$is_default());
        realmObjectCopy.realmSet$class_teachers(realmObjectSource.realmGet$class_teachers());
        realmObjectCopy.realmSet$description(realmObjectSource.realmGet$description());
        realmObjectCopy.realmSet$color_code(realmObjectSource.realmGet$color_code());
        realmObjectCopy.realmSet$class_teacher_rights(realmObjectSource.realmGet$class_teacher_rights());
        realmObjectCopy.realmSet$subject_teacher_rights(realmObjectSource.realmGet$subject_teacher_rights());
        realmObjectCopy.realmSet$is_admin(realmObjectSource.realmGet$is_admin());
        realmObjectCopy.realmSet$is_premium(realmObjectSource.realmGet$is_premium());
        realmObjectCopy.realmSet$can_display_discussion(realmObjectSource.realmGet$can_display_discussion());
        realmObjectCopy.realmSet$can_display_library(realmObjectSource.realmGet$can_display_library());
        realmObjectCopy.realmSet$can_display_quiz(realmObjectSource.realmGet$can_display_quiz());
        return realmObject;
    }

    /**
     * Writes one object with the low-level Table setters and returns its row index, without
     * creating a proxy object. The caller's cache receives the new index for object.
     */
    public static long insert(Realm realm, CreatedClassObj object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm at the same path is not written again; its existing
        // row index is returned. A proxy from another path gets a new row like an unmanaged
        // object.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // In this single-object version, the table, its native pointer and the column info are
        // looked up again on every call.
        Table table = realm.getTable(CreatedClassObj.class);
        long tableNativePtr = table.getNativePtr();
        CreatedClassObjColumnInfo columnInfo = (CreatedClassObjColumnInfo) realm.getSchema().getColumnInfo(CreatedClassObj.class);
        // createRow adds an empty row and returns its index. Every native setter below writes to
        // that same index.
        long rowIndex = OsObject.createRow(table);
        // The new index is recorded in the caller's cache before any column is written.
        cache.put(object, rowIndex);
        // The trailing false passes the isDefault flag as false. The int returned by each getter
        // widens to long for nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.class_idIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$class_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.active_discussionIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$active_discussion(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.can_post_topicIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$can_post_topic(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.can_store_matIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$can_store_mat(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.capacityIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$capacity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.subject_capacityIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$subject_capacity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$typ(), false);
        // A null string is not written, so the column keeps the null it has in a freshly created
        // row. A non-null string is written with isDefault false like the other columns.
        String realmGet$class_name = ((CreatedClassObjRealmProxyInterface) object).realmGet$class_name();
        if (realmGet$class_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.class_nameIndex, rowIndex, realmGet$class_name, false);
        }
        String realmGet$user_id = ((CreatedClassObjRealmProxyInterface) object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
        }
        String realmGet$Create_By = ((CreatedClassObjRealmProxyInterface) object).realmGet$Create_By();
        if (realmGet$Create_By != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Create_ByIndex, rowIndex, realmGet$Create_By, false);
        }
        String realmGet$user_status = ((CreatedClassObjRealmProxyInterface) object).realmGet$user_status();
        if (realmGet$user_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_statusIndex, rowIndex, realmGet$user_status, false);
        }
        String realmGet$Profile_pic = ((CreatedClassObjRealmProxyInterface) object).realmGet$Profile_pic();
        if (realmGet$Profile_pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Profile_picIndex, rowIndex, realmGet$Profile_pic, false);
        }
        String realmGet$create_on = ((CreatedClassObjRealmProxyInterface) object).realmGet$create_on();
        if (realmGet$create_on != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.create_onIndex, rowIndex, realmGet$create_on, false);
        }
        String realmGet$last_update = ((CreatedClassObjRealmProxyInterface) object).realmGet$last_update();
        if (realmGet$last_update != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_updateIndex, rowIndex, realmGet$last_update, false);
        }
        String realmGet$verified = ((CreatedClassObjRealmProxyInterface) object).realmGet$verified();
        if (realmGet$verified != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.verifiedIndex, rowIndex, realmGet$verified, false);
        }
        String realmGet$is_active = ((CreatedClassObjRealmProxyInterface) object).realmGet$is_active();
        if (realmGet$is_active != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_activeIndex, rowIndex, realmGet$is_active, false);
        }
        String realmGet$stores = ((CreatedClassObjRealmProxyInterface) object).realmGet$stores();
        if (realmGet$stores != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storesIndex, rowIndex, realmGet$stores, false);
        }
        String realmGet$tests = ((CreatedClassObjRealmProxyInterface) object).realmGet$tests();
        if (realmGet$tests != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.testsIndex, rowIndex, realmGet$tests, false);
        }
        String realmGet$members = ((CreatedClassObjRealmProxyInterface) object).realmGet$members();
        if (realmGet$members != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.membersIndex, rowIndex, realmGet$members, false);
        }
        String realmGet$members_ios = ((CreatedClassObjRealmProxyInterface) object).realmGet$members_ios();
        if (realmGet$members_ios != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.members_iosIndex, rowIndex, realmGet$members_ios, false);
        }
        String realmGet$paid_materials = ((CreatedClassObjRealmProxyInterface) object).realmGet$paid_materials();
        if (realmGet$paid_materials != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paid_materialsIndex, rowIndex, realmGet$paid_materials, false);
        }
        String realmGet$free_materials = ((CreatedClassObjRealmProxyInterface) object).realmGet$free_materials();
        if (realmGet$free_materials != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.free_materialsIndex, rowIndex, realmGet$free_materials, false);
        }
        String realmGet$is_joined = ((CreatedClassObjRealmProxyInterface) object).realmGet$is_joined();
        if (realmGet$is_joined != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_joinedIndex, rowIndex, realmGet$is_joined, false);
        }
        String realmGet$can_test = ((CreatedClassObjRealmProxyInterface) object).realmGet$can_test();
        if (realmGet$can_test != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.can_testIndex, rowIndex, realmGet$can_test, false);
        }
        String realmGet$is_default = ((CreatedClassObjRealmProxyInterface) object).realmGet$is_default();
        if (realmGet$is_default != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_defaultIndex, rowIndex, realmGet$is_default, false);
        }
        String realmGet$class_teachers = ((CreatedClassObjRealmProxyInterface) object).realmGet$class_teachers();
        if (realmGet$class_teachers != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.class_teachersIndex, rowIndex, realmGet$class_teachers, false);
        }
        String realmGet$description = ((CreatedClassObjRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        String realmGet$color_code = ((CreatedClassObjRealmProxyInterface) object).realmGet$color_code();
        if (realmGet$color_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.color_codeIndex, rowIndex, realmGet$color_code, false);
        }
        String realmGet$class_teacher_rights = ((CreatedClassObjRealmProxyInterface) object).realmGet$class_teacher_rights();
        if (realmGet$class_teacher_rights != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.class_teacher_rightsIndex, rowIndex, realmGet$class_teacher_rights, false);
        }
        String realmGet$subject_teacher_rights = ((CreatedClassObjRealmProxyInterface) object).realmGet$subject_teacher_rights();
        if (realmGet$subject_teacher_rights != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subject_teacher_rightsIndex, rowIndex, realmGet$subject_teacher_rights, false);
        }
        // Booleans are written without a check, because a boolean getter has no null value to
        // skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_adminIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$is_admin(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_premiumIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$is_premium(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.can_display_discussionIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$can_display_discussion(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.can_display_libraryIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$can_display_library(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.can_display_quizIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$can_display_quiz(), false);
        // The returned index is that of the row created above, in the same table as
        // realm.getTable(CreatedClassObj.class).
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are looked up once for the
     * whole iterator rather than once per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CreatedClassObj.class);
        long tableNativePtr = table.getNativePtr();
        CreatedClassObjColumnInfo columnInfo = (CreatedClassObjColumnInfo) realm.getSchema().getColumnInfo(CreatedClassObj.class);
        CreatedClassObj object = null;
        while (objects.hasNext()) {
            // Each element is cast to CreatedClassObj. An element of another model type throws
            // ClassCastException, and rows created for earlier elements remain.
            object = (CreatedClassObj) objects.next();
            // Objects already in the cache are skipped, so an iterator over [a, b, a] creates two
            // rows, not three.
            if(!cache.containsKey(object)) {
                // A managed object at the same path only has its existing row index recorded, and
                // the loop moves on to the next element.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here on, the body matches the single-object insert, including leaving null
                // strings unwritten.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.class_idIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$class_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.active_discussionIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$active_discussion(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.can_post_topicIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$can_post_topic(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.can_store_matIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$can_store_mat(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.capacityIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$capacity(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.subject_capacityIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$subject_capacity(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.typIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$typ(), false);
                String realmGet$class_name = ((CreatedClassObjRealmProxyInterface) object).realmGet$class_name();
                if (realmGet$class_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.class_nameIndex, rowIndex, realmGet$class_name, false);
                }
                String realmGet$user_id = ((CreatedClassObjRealmProxyInterface) object).realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
                }
                String realmGet$Create_By = ((CreatedClassObjRealmProxyInterface) object).realmGet$Create_By();
                if (realmGet$Create_By != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Create_ByIndex, rowIndex, realmGet$Create_By, false);
                }
                String realmGet$user_status = ((CreatedClassObjRealmProxyInterface) object).realmGet$user_status();
                if (realmGet$user_status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_statusIndex, rowIndex, realmGet$user_status, false);
                }
                String realmGet$Profile_pic = ((CreatedClassObjRealmProxyInterface) object).realmGet$Profile_pic();
                if (realmGet$Profile_pic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Profile_picIndex, rowIndex, realmGet$Profile_pic, false);
                }
                String realmGet$create_on = ((CreatedClassObjRealmProxyInterface) object).realmGet$create_on();
                if (realmGet$create_on != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.create_onIndex, rowIndex, realmGet$create_on, false);
                }
                String realmGet$last_update = ((CreatedClassObjRealmProxyInterface) object).realmGet$last_update();
                if (realmGet$last_update != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.last_updateIndex, rowIndex, realmGet$last_update, false);
                }
                String realmGet$verified = ((CreatedClassObjRealmProxyInterface) object).realmGet$verified();
                if (realmGet$verified != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.verifiedIndex, rowIndex, realmGet$verified, false);
                }
                String realmGet$is_active = ((CreatedClassObjRealmProxyInterface) object).realmGet$is_active();
                if (realmGet$is_active != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.is_activeIndex, rowIndex, realmGet$is_active, false);
                }
                String realmGet$stores = ((CreatedClassObjRealmProxyInterface) object).realmGet$stores();
                if (realmGet$stores != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storesIndex, rowIndex, realmGet$stores, false);
                }
                String realmGet$tests = ((CreatedClassObjRealmProxyInterface) object).realmGet$tests();
                if (realmGet$tests != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.testsIndex, rowIndex, realmGet$tests, false);
                }
                String realmGet$members = ((CreatedClassObjRealmProxyInterface) object).realmGet$members();
                if (realmGet$members != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.membersIndex, rowIndex, realmGet$members, false);
                }
                String realmGet$members_ios = ((CreatedClassObjRealmProxyInterface) object).realmGet$members_ios();
                if (realmGet$members_ios != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.members_iosIndex, rowIndex, realmGet$members_ios, false);
                }
                String realmGet$paid_materials = ((CreatedClassObjRealmProxyInterface) object).realmGet$paid_materials();
                if (realmGet$paid_materials != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paid_materialsIndex, rowIndex, realmGet$paid_materials, false);
                }
                String realmGet$free_materials = ((CreatedClassObjRealmProxyInterface) object).realmGet$free_materials();
                if (realmGet$free_materials != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.free_materialsIndex, rowIndex, realmGet$free_materials, false);
                }
                String realmGet$is_joined = ((CreatedClassObjRealmProxyInterface) object).realmGet$is_joined();
                if (realmGet$is_joined != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.is_joinedIndex, rowIndex, realmGet$is_joined, false);
                }
                String realmGet$can_test = ((CreatedClassObjRealmProxyInterface) object).realmGet$can_test();
                if (realmGet$can_test != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.can_testIndex, rowIndex, realmGet$can_test, false);
                }
                String realmGet$is_default = ((CreatedClassObjRealmProxyInterface) object).realmGet$is_default();
                if (realmGet$is_default != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.is_defaultIndex, rowIndex, realmGet$is_default, false);
                }
                String realmGet$class_teachers = ((CreatedClassObjRealmProxyInterface) object).realmGet$class_teachers();
                if (realmGet$class_teachers != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.class_teachersIndex, rowIndex, realmGet$class_teachers, false);
                }
                String realmGet$description = ((CreatedClassObjRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                }
                String realmGet$color_code = ((CreatedClassObjRealmProxyInterface) object).realmGet$color_code();
                if (realmGet$color_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.color_codeIndex, rowIndex, realmGet$color_code, false);
                }
                String realmGet$class_teacher_rights = ((CreatedClassObjRealmProxyInterface) object).realmGet$class_teacher_rights();
                if (realmGet$class_teacher_rights != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.class_teacher_rightsIndex, rowIndex, realmGet$class_teacher_rights, false);
                }
                String realmGet$subject_teacher_rights = ((CreatedClassObjRealmProxyInterface) object).realmGet$subject_teacher_rights();
                if (realmGet$subject_teacher_rights != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subject_teacher_rightsIndex, rowIndex, realmGet$subject_teacher_rights, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_adminIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$is_admin(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_premiumIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$is_premium(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.can_display_discussionIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$can_display_discussion(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.can_display_libraryIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$can_display_library(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.can_display_quizIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$can_display_quiz(), false);
            }
        }
    }

    /**
     * Writes one object like insert does, except that null strings are stored explicitly with
     * nativeSetNull instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, CreatedClassObj object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CreatedClassObj.class);
        long tableNativePtr = table.getNativePtr();
        CreatedClassObjColumnInfo columnInfo = (CreatedClassObjColumnInfo) realm.getSchema().getColumnInfo(CreatedClassObj.class);
        // A new row is created for each unmanaged object. All properties were registered with
        // primaryKey false, so there is no key to match an existing row against.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.class_idIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$class_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.active_discussionIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$active_discussion(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.can_post_topicIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$can_post_topic(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.can_store_matIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$can_store_mat(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.capacityIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$capacity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.subject_capacityIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$subject_capacity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$typ(), false);
        String realmGet$class_name = ((CreatedClassObjRealmProxyInterface) object).realmGet$class_name();
        if (realmGet$class_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.class_nameIndex, rowIndex, realmGet$class_name, false);
        } else {
            // Null is stored explicitly. The column ends up null whatever value the row held
            // before.
            Table.nativeSetNull(tableNativePtr, columnInfo.class_nameIndex, rowIndex, false);
        }
        String realmGet$user_id = ((CreatedClassObjRealmProxyInterface) object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_idIndex, rowIndex, false);
        }
        String realmGet$Create_By = ((CreatedClassObjRealmProxyInterface) object).realmGet$Create_By();
        if (realmGet$Create_By != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Create_ByIndex, rowIndex, realmGet$Create_By, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Create_ByIndex, rowIndex, false);
        }
        String realmGet$user_status = ((CreatedClassObjRealmProxyInterface) object).realmGet$user_status();
        if (realmGet$user_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_statusIndex, rowIndex, realmGet$user_status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_statusIndex, rowIndex, false);
        }
        String realmGet$Profile_pic = ((CreatedClassObjRealmProxyInterface) object).realmGet$Profile_pic();
        if (realmGet$Profile_pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Profile_picIndex, rowIndex, realmGet$Profile_pic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Profile_picIndex, rowIndex, false);
        }
        String realmGet$create_on = ((CreatedClassObjRealmProxyInterface) object).realmGet$create_on();
        if (realmGet$create_on != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.create_onIndex, rowIndex, realmGet$create_on, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.create_onIndex, rowIndex, false);
        }
        String realmGet$last_update = ((CreatedClassObjRealmProxyInterface) object).realmGet$last_update();
        if (realmGet$last_update != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_updateIndex, rowIndex, realmGet$last_update, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.last_updateIndex, rowIndex, false);
        }
        String realmGet$verified = ((CreatedClassObjRealmProxyInterface) object).realmGet$verified();
        if (realmGet$verified != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.verifiedIndex, rowIndex, realmGet$verified, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.verifiedIndex, rowIndex, false);
        }
        String realmGet$is_active = ((CreatedClassObjRealmProxyInterface) object).realmGet$is_active();
        if (realmGet$is_active != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_activeIndex, rowIndex, realmGet$is_active, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_activeIndex, rowIndex, false);
        }
        String realmGet$stores = ((CreatedClassObjRealmProxyInterface) object).realmGet$stores();
        if (realmGet$stores != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storesIndex, rowIndex, realmGet$stores, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storesIndex, rowIndex, false);
        }
        String realmGet$tests = ((CreatedClassObjRealmProxyInterface) object).realmGet$tests();
        if (realmGet$tests != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.testsIndex, rowIndex, realmGet$tests, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.testsIndex, rowIndex, false);
        }
        String realmGet$members = ((CreatedClassObjRealmProxyInterface) object).realmGet$members();
        if (realmGet$members != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.membersIndex, rowIndex, realmGet$members, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.membersIndex, rowIndex, false);
        }
        String realmGet$members_ios = ((CreatedClassObjRealmProxyInterface) object).realmGet$members_ios();
        if (realmGet$members_ios != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.members_iosIndex, rowIndex, realmGet$members_ios, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.members_iosIndex, rowIndex, false);
        }
        String realmGet$paid_materials = ((CreatedClassObjRealmProxyInterface) object).realmGet$paid_materials();
        if (realmGet$paid_materials != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paid_materialsIndex, rowIndex, realmGet$paid_materials, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paid_materialsIndex, rowIndex, false);
        }
        String realmGet$free_materials = ((CreatedClassObjRealmProxyInterface) object).realmGet$free_materials();
        if (realmGet$free_materials != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.free_materialsIndex, rowIndex, realmGet$free_materials, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.free_materialsIndex, rowIndex, false);
        }
        String realmGet$is_joined = ((CreatedClassObjRealmProxyInterface) object).realmGet$is_joined();
        if (realmGet$is_joined != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_joinedIndex, rowIndex, realmGet$is_joined, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_joinedIndex, rowIndex, false);
        }
        String realmGet$can_test = ((CreatedClassObjRealmProxyInterface) object).realmGet$can_test();
        if (realmGet$can_test != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.can_testIndex, rowIndex, realmGet$can_test, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.can_testIndex, rowIndex, false);
        }
        String realmGet$is_default = ((CreatedClassObjRealmProxyInterface) object).realmGet$is_default();
        if (realmGet$is_default != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_defaultIndex, rowIndex, realmGet$is_default, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_defaultIndex, rowIndex, false);
        }
        String realmGet$class_teachers = ((CreatedClassObjRealmProxyInterface) object).realmGet$class_teachers();
        if (realmGet$class_teachers != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.class_teachersIndex, rowIndex, realmGet$class_teachers, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.class_teachersIndex, rowIndex, false);
        }
        String realmGet$description = ((CreatedClassObjRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        String realmGet$color_code = ((CreatedClassObjRealmProxyInterface) object).realmGet$color_code();
        if (realmGet$color_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.color_codeIndex, rowIndex, realmGet$color_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.color_codeIndex, rowIndex, false);
        }
        String realmGet$class_teacher_rights = ((CreatedClassObjRealmProxyInterface) object).realmGet$class_teacher_rights();
        if (realmGet$class_teacher_rights != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.class_teacher_rightsIndex, rowIndex, realmGet$class_teacher_rights, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.class_teacher_rightsIndex, rowIndex, false);
        }
        String realmGet$subject_teacher_rights = ((CreatedClassObjRealmProxyInterface) object).realmGet$subject_teacher_rights();
        if (realmGet$subject_teacher_rights != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subject_teacher_rightsIndex, rowIndex, realmGet$subject_teacher_rights, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subject_teacher_rightsIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_adminIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$is_admin(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_premiumIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$is_premium(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.can_display_discussionIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$can_display_discussion(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.can_display_libraryIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$can_display_library(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.can_display_quizIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$can_display_quiz(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skip and same-path shortcut as the batch
     * insert. The difference is that null strings are written with nativeSetNull.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CreatedClassObj.class);
        long tableNativePtr = table.getNativePtr();
        CreatedClassObjColumnInfo columnInfo = (CreatedClassObjColumnInfo) realm.getSchema().getColumnInfo(CreatedClassObj.class);
        CreatedClassObj object = null;
        while (objects.hasNext()) {
            object = (CreatedClassObj) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each unmanaged object not yet in the cache gets a new row, and every column is
                // written, null strings included.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.class_idIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$class_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.active_discussionIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$active_discussion(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.can_post_topicIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$can_post_topic(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.can_store_matIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$can_store_mat(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.capacityIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$capacity(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.subject_capacityIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$subject_capacity(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.typIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$typ(), false);
                String realmGet$class_name = ((CreatedClassObjRealmProxyInterface) object).realmGet$class_name();
                if (realmGet$class_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.class_nameIndex, rowIndex, realmGet$class_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.class_nameIndex, rowIndex, false);
                }
                String realmGet$user_id = ((CreatedClassObjRealmProxyInterface) object).realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_idIndex, rowIndex, false);
                }
                String realmGet$Create_By = ((CreatedClassObjRealmProxyInterface) object).realmGet$Create_By();
                if (realmGet$Create_By != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Create_ByIndex, rowIndex, realmGet$Create_By, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.Create_ByIndex, rowIndex, false);
                }
                String realmGet$user_status = ((CreatedClassObjRealmProxyInterface) object).realmGet$user_status();
                if (realmGet$user_status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_statusIndex, rowIndex, realmGet$user_status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_statusIndex, rowIndex, false);
                }
                String realmGet$Profile_pic = ((CreatedClassObjRealmProxyInterface) object).realmGet$Profile_pic();
                if (realmGet$Profile_pic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Profile_picIndex, rowIndex, realmGet$Profile_pic, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.Profile_picIndex, rowIndex, false);
                }
                String realmGet$create_on = ((CreatedClassObjRealmProxyInterface) object).realmGet$create_on();
                if (realmGet$create_on != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.create_onIndex, rowIndex, realmGet$create_on, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.create_onIndex, rowIndex, false);
                }
                String realmGet$last_update = ((CreatedClassObjRealmProxyInterface) object).realmGet$last_update();
                if (realmGet$last_update != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.last_updateIndex, rowIndex, realmGet$last_update, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.last_updateIndex, rowIndex, false);
                }
                String realmGet$verified = ((CreatedClassObjRealmProxyInterface) object).realmGet$verified();
                if (realmGet$verified != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.verifiedIndex, rowIndex, realmGet$verified, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.verifiedIndex, rowIndex, false);
                }
                String realmGet$is_active = ((CreatedClassObjRealmProxyInterface) object).realmGet$is_active();
                if (realmGet$is_active != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.is_activeIndex, rowIndex, realmGet$is_active, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.is_activeIndex, rowIndex, false);
                }
                String realmGet$stores = ((CreatedClassObjRealmProxyInterface) object).realmGet$stores();
                if (realmGet$stores != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storesIndex, rowIndex, realmGet$stores, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.storesIndex, rowIndex, false);
                }
                String realmGet$tests = ((CreatedClassObjRealmProxyInterface) object).realmGet$tests();
                if (realmGet$tests != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.testsIndex, rowIndex, realmGet$tests, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.testsIndex, rowIndex, false);
                }
                String realmGet$members = ((CreatedClassObjRealmProxyInterface) object).realmGet$members();
                if (realmGet$members != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.membersIndex, rowIndex, realmGet$members, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.membersIndex, rowIndex, false);
                }
                String realmGet$members_ios = ((CreatedClassObjRealmProxyInterface) object).realmGet$members_ios();
                if (realmGet$members_ios != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.members_iosIndex, rowIndex, realmGet$members_ios, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.members_iosIndex, rowIndex, false);
                }
                String realmGet$paid_materials = ((CreatedClassObjRealmProxyInterface) object).realmGet$paid_materials();
                if (realmGet$paid_materials != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paid_materialsIndex, rowIndex, realmGet$paid_materials, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.paid_materialsIndex, rowIndex, false);
                }
                String realmGet$free_materials = ((CreatedClassObjRealmProxyInterface) object).realmGet$free_materials();
                if (realmGet$free_materials != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.free_materialsIndex, rowIndex, realmGet$free_materials, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.free_materialsIndex, rowIndex, false);
                }
                String realmGet$is_joined = ((CreatedClassObjRealmProxyInterface) object).realmGet$is_joined();
                if (realmGet$is_joined != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.is_joinedIndex, rowIndex, realmGet$is_joined, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.is_joinedIndex, rowIndex, false);
                }
                String realmGet$can_test = ((CreatedClassObjRealmProxyInterface) object).realmGet$can_test();
                if (realmGet$can_test != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.can_testIndex, rowIndex, realmGet$can_test, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.can_testIndex, rowIndex, false);
                }
                String realmGet$is_default = ((CreatedClassObjRealmProxyInterface) object).realmGet$is_default();
                if (realmGet$is_default != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.is_defaultIndex, rowIndex, realmGet$is_default, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.is_defaultIndex, rowIndex, false);
                }
                String realmGet$class_teachers = ((CreatedClassObjRealmProxyInterface) object).realmGet$class_teachers();
                if (realmGet$class_teachers != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.class_teachersIndex, rowIndex, realmGet$class_teachers, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.class_teachersIndex, rowIndex, false);
                }
                String realmGet$description = ((CreatedClassObjRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
                }
                String realmGet$color_code = ((CreatedClassObjRealmProxyInterface) object).realmGet$color_code();
                if (realmGet$color_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.color_codeIndex, rowIndex, realmGet$color_code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.color_codeIndex, rowIndex, false);
                }
                String realmGet$class_teacher_rights = ((CreatedClassObjRealmProxyInterface) object).realmGet$class_teacher_rights();
                if (realmGet$class_teacher_rights != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.class_teacher_rightsIndex, rowIndex, realmGet$class_teacher_rights, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.class_teacher_rightsIndex, rowIndex, false);
                }
                String realmGet$subject_teacher_rights = ((CreatedClassObjRealmProxyInterface) object).realmGet$subject_teacher_rights();
                if (realmGet$subject_teacher_rights != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subject_teacher_rightsIndex, rowIndex, realmGet$subject_teacher_rights, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subject_teacher_rightsIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_adminIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$is_admin(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_premiumIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$is_premium(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.can_display_discussionIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$can_display_discussion(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.can_display_libraryIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$can_display_library(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.can_display_quizIndex, rowIndex, ((CreatedClassObjRealmProxyInterface) object).realmGet$can_display_quiz(), false);
            }
        }
    }

    /**
     * Builds an unmanaged CreatedClassObj holding the values of realmObject. The cache is keyed by
     * source object and stores the copy together with the smallest depth at which it was visited.
     */
    public static CreatedClassObj createDetachedCopy(CreatedClassObj realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source, or a depth greater than maxDepth, yields null. With maxDepth 0, a call at
        // depth 0 copies, and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CreatedClassObj unmanagedObject;
        // On the first visit, a fresh model instance is created and cached with the current depth,
        // and its fields are filled below.
        if (cachedObject == null) {
            unmanagedObject = new CreatedClassObj();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a different depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy cached at depth 1 is reused when met again at depth 1 or 2. A visit at
                // depth 0 instead refills the same instance and lowers minDepth to 0, so the
                // shallowest visit decides what the copy holds.
                return (CreatedClassObj)cachedObject.object;
            }
            unmanagedObject = (CreatedClassObj)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Both casts rely on CreatedClassObj implementing CreatedClassObjRealmProxyInterface.
        // Reads go through the source's accessors, and writes go through the plain instance's
        // accessors.
        CreatedClassObjRealmProxyInterface unmanagedCopy = (CreatedClassObjRealmProxyInterface) unmanagedObject;
        CreatedClassObjRealmProxyInterface realmSource = (CreatedClassObjRealmProxyInterface) realmObject;
        // All 35 values are copied in schema order. This model has no link columns, so depth only
        // affects the caching decision above.
        unmanagedCopy.realmSet$class_id(realmSource.realmGet$class_id());
        unmanagedCopy.realmSet$active_discussion(realmSource.realmGet$active_discussion());
        unmanagedCopy.realmSet$can_post_topic(realmSource.realmGet$can_post_topic());
        unmanagedCopy.realmSet$can_store_mat(realmSource.realmGet$can_store_mat());
        unmanagedCopy.realmSet$capacity(realmSource.realmGet$capacity());
        unmanagedCopy.realmSet$subject_capacity(realmSource.realmGet$subject_capacity());
        unmanagedCopy.realmSet$typ(realmSource.realmGet$typ());
        unmanagedCopy.realmSet$class_name(realmSource.realmGet$class_name());
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());
        unmanagedCopy.realmSet$Create_By(realmSource.realmGet$Create_By());
        unmanagedCopy.realmSet$user_status(realmSource.realmGet$user_status());
        unmanagedCopy.realmSet$Profile_pic(realmSource.realmGet$Profile_pic());
        unmanagedCopy.realmSet$create_on(realmSource.realmGet$create_on());
        unmanagedCopy.realmSet$last_update(realmSource.realmGet$last_update());
        unmanagedCopy.realmSet$verified(realmSource.realmGet$verified());
        unmanagedCopy.realmSet$is_active(realmSource.realmGet$is_active());
        unmanagedCopy.realmSet$stores(realmSource.realmGet$stores());
        unmanagedCopy.realmSet$tests(realmSource.realmGet$tests());
        unmanagedCopy.realmSet$members(realmSource.realmGet$members());
        unmanagedCopy.realmSet$members_ios(realmSource.realmGet$members_ios());
        unmanagedCopy.realmSet$paid_materials(realmSource.realmGet$paid_materials());
        unmanagedCopy.realmSet$free_materials(realmSource.realmGet$free_materials());
        unmanagedCopy.realmSet$is_joined(realmSource.realmGet$is_joined());
        unmanagedCopy.realmSet$can_test(realmSource.realmGet$can_test());
        unmanagedCopy.realmSet$is_default(realmSource.realmGet$is_default());
        unmanagedCopy.realmSet$class_teachers(realmSource.realmGet$class_teachers());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$color_code(realmSource.realmGet$color_code());
        unmanagedCopy.realmSet$class_teacher_rights(realmSource.realmGet$class_teacher_rights());
        unmanagedCopy.realmSet$subject_teacher_rights(realmSource.realmGet$subject_teacher_rights());
        unmanagedCopy.realmSet$is_admin(realmSource.realmGet$is_admin());
        unmanagedCopy.realmSet$is_premium(realmSource.realmGet$is_premium());
        unmanagedCopy.realmSet$can_display_discussion(realmSource.realmGet$can_display_discussion());
        unmanagedCopy.realmSet$can_display_library(realmSource.realmGet$can_display_library());
        unmanagedCopy.realmSet$can_display_quiz(realmSource.realmGet$can_display_quiz());
        // Returns the same instance that the cache holds for realmObject, so later lookups return
        // this object.
        return unmanagedObject;
    }

    /**
     * Produces a one-line text of all 35 columns, read through the proxy getters, for an object
     * that is still valid.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted row or a closed Realm yields the fixed text "Invalid object" instead of an
        // exception from the getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like CreatedClassObj =
        // proxy[{class_id:3},{active_discussion:0},...,{can_display_quiz:false}], with each
        // name:value pair in braces and commas between pairs.
        StringBuilder stringBuilder = new StringBuilder("CreatedClassObj = proxy[");
        stringBuilder.append("{class_id:");
        stringBuilder.append(realmGet$class_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active_discussion:");
        stringBuilder.append(realmGet$active_discussion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{can_post_topic:");
        stringBuilder.append(realmGet$can_post_topic());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{can_store_mat:");
        stringBuilder.append(realmGet$can_store_mat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{capacity:");
        stringBuilder.append(realmGet$capacity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subject_capacity:");
        stringBuilder.append(realmGet$subject_capacity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typ:");
        stringBuilder.append(realmGet$typ());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{class_name:");
        // Null strings are printed as the text null. Each non-null string getter runs twice, once
        // for the test and once to append.
        stringBuilder.append(realmGet$class_name() != null ? realmGet$class_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Create_By:");
        stringBuilder.append(realmGet$Create_By() != null ? realmGet$Create_By() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_status:");
        stringBuilder.append(realmGet$user_status() != null ? realmGet$user_status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Profile_pic:");
        stringBuilder.append(realmGet$Profile_pic() != null ? realmGet$Profile_pic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{create_on:");
        stringBuilder.append(realmGet$create_on() != null ? realmGet$create_on() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_update:");
        stringBuilder.append(realmGet$last_update() != null ? realmGet$last_update() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{verified:");
        stringBuilder.append(realmGet$verified() != null ? realmGet$verified() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_active:");
        stringBuilder.append(realmGet$is_active() != null ? realmGet$is_active() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stores:");
        stringBuilder.append(realmGet$stores() != null ? realmGet$stores() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tests:");
        stringBuilder.append(realmGet$tests() != null ? realmGet$tests() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{members:");
        stringBuilder.append(realmGet$members() != null ? realmGet$members() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{members_ios:");
        stringBuilder.append(realmGet$members_ios() != null ? realmGet$members_ios() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paid_materials:");
        stringBuilder.append(realmGet$paid_materials() != null ? realmGet$paid_materials() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{free_materials:");
        stringBuilder.append(realmGet$free_materials() != null ? realmGet$free_materials() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_joined:");
        stringBuilder.append(realmGet$is_joined() != null ? realmGet$is_joined() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{can_test:");
        stringBuilder.append(realmGet$can_test() != null ? realmGet$can_test() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_default:");
        stringBuilder.append(realmGet$is_default() != null ? realmGet$is_default() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{class_teachers:");
        stringBuilder.append(realmGet$class_teachers() != null ? realmGet$class_teachers() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{color_code:");
        stringBuilder.append(realmGet$color_code() != null ? realmGet$color_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{class_teacher_rights:");
        stringBuilder.append(realmGet$class_teacher_rights() != null ? realmGet$class_teacher_rights() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subject_teacher_rights:");
        stringBuilder.append(realmGet$subject_teacher_rights() != null ? realmGet$subject_teacher_rights() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_admin:");
        stringBuilder.append(realmGet$is_admin());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_premium:");
        stringBuilder.append(realmGet$is_premium());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{can_display_discussion:");
        stringBuilder.append(realmGet$can_display_discussion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{can_display_library:");
        stringBuilder.append(realmGet$can_display_library());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{can_display_quiz:");
        stringBuilder.append(realmGet$can_display_quiz());
        stringBuilder.append("}");
        // The last pair is not followed by a comma, so the bracket closes directly after its
        // brace.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives copyOrUpdate, insert, insertOrUpdate and other Realm code access to the Realm and Row
     * behind this proxy.
     */
    @SuppressWarnings("unchecked")
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's location rather than its field values, so the hash stays the same while
     * columns change, and objects equal under equals share it.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination: result = 31*(31*(31*17 + pathHash) + tableHash) +
        // foldedIndex, where a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high half into its low half. Index
        // 5 gives 5, and index 4294967299 (2^32 + 3) gives 3 ^ 1 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index in the same table of the same
     * Realm file, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain CreatedClassObj is never equal to a proxy, even
        // when every value matches.
        if (o == null || getClass() != o.getClass()) return false;

        CreatedClassObjRealmProxy aCreatedClassObj = (CreatedClassObjRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCreatedClassObj.proxyState.getRealm$realm().getPath();
        // The path comparison tolerates null: two null paths count as equal, while a null and a
        // non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCreatedClassObj.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last, only after both the path and the table name have matched.
        if (proxyState.getRow$realm().getIndex() != aCreatedClassObj.proxyState.getRow$realm().getIndex()) return false;
        return true;
    }

    /**
     * Returns the model name, the same string used in createExpectedObjectSchemaInfo and in the
     * CreatedClassObjColumnInfo constructor.
     */
    public static String getSimpleClassName() {
        return "CreatedClassObj";
    }

    /**
     * Holds one column index per property, resolved from the schema, so the accessors and insert
     * methods can address columns by number instead of looking them up by name on each use.
     */
    static final class CreatedClassObjColumnInfo extends ColumnInfo {
        long class_idIndex;
        long active_discussionIndex;
        long can_post_topicIndex;
        long can_store_matIndex;
        long capacityIndex;
        long subject_capacityIndex;
        long typIndex;
        long class_nameIndex;
        long user_idIndex;
        long Create_ByIndex;
        long user_statusIndex;
        long Profile_picIndex;
        long create_onIndex;
        long last_updateIndex;
        long verifiedIndex;
        long is_activeIndex;
        long storesIndex;
        long testsIndex;
        long membersIndex;
        long members_iosIndex;
        long paid_materialsIndex;
        long free_materialsIndex;
        long is_joinedIndex;
        long can_testIndex;
        long is_defaultIndex;
        long class_teachersIndex;
        long descriptionIndex;
        long color_codeIndex;
        long class_teacher_rightsIndex;
        long subject_teacher_rightsIndex;
        long is_adminIndex;
        long is_premiumIndex;
        long can_display_discussionIndex;
        long can_display_libraryIndex;
        long can_display_quizIndex;

        /**
         * Resolves each of the 35 names in the schema entry for "CreatedClassObj". The names must
         * match those registered in createExpectedObjectSchemaInfo.
         */
        CreatedClassObjColumnInfo(OsSchemaInfo schemaInfo) {
            // The 35 passed to the superclass equals the number of addColumnDetails calls below.
            super(35);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CreatedClassObj");
            // addColumnDetails is given the property name and the object schema, and the long it
            // returns is the index used by every accessor for that property.
            this.class_idIndex = addColumnDetails("class_id", objectSchemaInfo);
            this.active_discussionIndex = addColumnDetails("active_discussion", objectSchemaInfo);
            this.can_post_topicIndex = addColumnDetails("can_post_topic", objectSchemaInfo);
            this.can_store_matIndex = addColumnDetails("can_store_mat", objectSchemaInfo);
            this.capacityIndex = addColumnDetails("capacity", objectSchemaInfo);
            this.subject_capacityIndex = addColumnDetails("subject_capacity", objectSchemaInfo);
            this.typIndex = addColumnDetails("typ", objectSchemaInfo);
            this.class_nameIndex = addColumnDetails("class_name", objectSchemaInfo);
            this.user_idIndex = addColumnDetails("user_id", objectSchemaInfo);
            this.Create_ByIndex = addColumnDetails("Create_By", objectSchemaInfo);
            this.user_statusIndex = addColumnDetails("user_status", objectSchemaInfo);
            this.Profile_picIndex = addColumnDetails("Profile_pic", objectSchemaInfo);
            this.create_onIndex = addColumnDetails("create_on", objectSchemaInfo);
            this.last_updateIndex = addColumnDetails("last_update", objectSchemaInfo);
            this.verifiedIndex = addColumnDetails("verified", objectSchemaInfo);
            this.is_activeIndex = addColumnDetails("is_active", objectSchemaInfo);
            this.storesIndex = addColumnDetails("stores", objectSchemaInfo);
            this.testsIndex = addColumnDetails("tests", objectSchemaInfo);
            this.membersIndex = addColumnDetails("members", objectSchemaInfo);
            this.members_iosIndex = addColumnDetails("members_ios", objectSchemaInfo);
            this.paid_materialsIndex = addColumnDetails("paid_materials", objectSchemaInfo);
            this.free_materialsIndex = addColumnDetails("free_materials", objectSchemaInfo);
            this.is_joinedIndex = addColumnDetails("is_joined", objectSchemaInfo);
            this.can_testIndex = addColumnDetails("can_test", objectSchemaInfo);
            this.is_defaultIndex = addColumnDetails("is_default", objectSchemaInfo);
            this.class_teachersIndex = addColumnDetails("class_teachers", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", objectSchemaInfo);
            this.color_codeIndex = addColumnDetails("color_code", objectSchemaInfo);
            this.class_teacher_rightsIndex = addColumnDetails("class_teacher_rights", objectSchemaInfo);
            this.subject_teacher_rightsIndex = addColumnDetails("subject_teacher_rights", objectSchemaInfo);
            this.is_adminIndex = addColumnDetails("is_admin", objectSchemaInfo);
            this.is_premiumIndex = addColumnDetails("is_premium", objectSchemaInfo);
            this.can_display_discussionIndex = addColumnDetails("can_display_discussion", objectSchemaInfo);
            this.can_display_libraryIndex = addColumnDetails("can_display_library", objectSchemaInfo);
            this.can_display_quizIndex = addColumnDetails("can_display_quiz", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The superclass receives the source and the
         * mutability flag, and the index fields are then copied by copy(src, this).
         */
        CreatedClassObjColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance with the same indexes and the requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CreatedClassObjColumnInfo(this, mutable);
        }

        /**
         * Copies every index field from src to dst. A column added to this class also needs a line
         * here; otherwise copies would keep the field's initial value of 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CreatedClassObjColumnInfo src = (CreatedClassObjColumnInfo) rawSrc;
            final CreatedClassObjColumnInfo dst = (CreatedClassObjColumnInfo) rawDst;
            dst.class_idIndex = src.class_idIndex;
            dst.active_discussionIndex = src.active_discussionIndex;
            dst.can_post_topicIndex = src.can_post_topicIndex;
            dst.can_store_matIndex = src.can_store_matIndex;
            dst.capacityIndex = src.capacityIndex;
            dst.subject_capacityIndex = src.subject_capacityIndex;
            dst.typIndex = src.typIndex;
            dst.class_nameIndex = src.class_nameIndex;
            dst.user_idIndex = src.user_idIndex;
            dst.Create_ByIndex = src.Create_ByIndex;
            dst.user_statusIndex = src.user_statusIndex;
            dst.Profile_picIndex = src.Profile_picIndex;
            dst.create_onIndex = src.create_onIndex;
            dst.last_updateIndex = src.last_updateIndex;
            dst.verifiedIndex = src.verifiedIndex;
            dst.is_activeIndex = src.is_activeIndex;
            dst.storesIndex = src.storesIndex;
            dst.testsIndex = src.testsIndex;
            dst.membersIndex = src.membersIndex;
            dst.members_iosIndex = src.members_iosIndex;
            dst.paid_materialsIndex = src.paid_materialsIndex;
            dst.free_materialsIndex = src.free_materialsIndex;
            dst.is_joinedIndex = src.is_joinedIndex;
            dst.can_testIndex = src.can_testIndex;
            dst.is_defaultIndex = src.is_defaultIndex;
            dst.class_teachersIndex = src.class_teachersIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.color_codeIndex = src.color_codeIndex;
            dst.class_teacher_rightsIndex = src.class_teacher_rightsIndex;
            dst.subject_teacher_rightsIndex = src.subject_teacher_rightsIndex;
            dst.is_adminIndex = src.is_adminIndex;
            dst.is_premiumIndex = src.is_premiumIndex;
            dst.can_display_discussionIndex = src.can_display_discussionIndex;
            dst.can_display_libraryIndex = src.can_display_libraryIndex;
            dst.can_display_quizIndex = src.can_display_quizIndex;
        }
    }
}
