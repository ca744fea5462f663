/*
 * Maps the InstituteResponseObj model onto a database table with thirteen nullable string columns
 * and two link lists: years holds InstituteYears rows and children holds ChildResponseObj rows.
 * The nested column-info class resolves each property name to a column index once per schema. The
 * proxy's accessors then read and write the bound row through those indices and cache the two list
 * wrappers. Static entry points bring data in from a JSON object, from streamed JSON and from
 * unmanaged objects (copy, insert, insertOrUpdate), and take it back out as detached copies. Each
 * entry point recurses into the InstituteYears and ChildResponseObj proxies for list items and
 * passes along one identity cache map, so an object met twice maps to one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dordazo.DataUtils.ChildResponseObj;
import com.dordazo.DataUtils.InstituteResponseObj;
import com.dordazo.DataUtils.InstituteYears;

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
 * Subclass of the model that stands in for it once it is bound to a row. Its realmGet$ and
 * realmSet$ pairs implement the proxy interface so that reads and writes go to the row held in
 * proxyState. Column positions come from columnInfo rather than from Java fields.
 */
public class InstituteResponseObjRealmProxy extends InstituteResponseObj
    implements RealmObjectProxy, InstituteResponseObjRealmProxyInterface {

    /**
     * Holds the column index of each of the 15 properties, resolved against one schema. An
     * instance is built either from an OsSchemaInfo, which looks every name up, or from another
     * instance through copy, which duplicates the indices with a chosen mutability and no name
     * lookups.
     */
    static final class InstituteResponseObjColumnInfo extends ColumnInfo {
        /**
         * One index per property, filled by addColumnDetails from the property name. The accessors
         * and the static insert paths pass these straight to row and table calls, so a wrong index
         * would read or write another column.
         */
        long institute_idIndex;
        long android_linkIndex;
        long ios_linkIndex;
        long institute_nameIndex;
        long insti_logoIndex;
        long role_idIndex;
        long inst_user_nameIndex;
        long institute_user_idIndex;
        long subrole_idIndex;
        long profile_picIndex;
        long roleIndex;
        long yearsIndex;
        long childrenIndex;
        long active_year_idIndex;
        long default_department_idIndex;

        /**
         * Fetches the schema entry named InstituteResponseObj, then resolves each property in it
         * by name. The 15 passed to super matches the number of addColumnDetails calls below, one
         * per index field.
         */
        InstituteResponseObjColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("InstituteResponseObj");
            this.institute_idIndex = addColumnDetails("institute_id", objectSchemaInfo);
            this.android_linkIndex = addColumnDetails("android_link", objectSchemaInfo);
            this.ios_linkIndex = addColumnDetails("ios_link", objectSchemaInfo);
            this.institute_nameIndex = addColumnDetails("institute_name", objectSchemaInfo);
            this.insti_logoIndex = addColumnDetails("insti_logo", objectSchemaInfo);
            this.role_idIndex = addColumnDetails("role_id", objectSchemaInfo);
            this.inst_user_nameIndex = addColumnDetails("inst_user_name", objectSchemaInfo);
            this.institute_user_idIndex = addColumnDetails("institute_user_id", objectSchemaInfo);
            this.subrole_idIndex = addColumnDetails("subrole_id", objectSchemaInfo);
            this.profile_picIndex = addColumnDetails("profile_pic", objectSchemaInfo);
            this.roleIndex = addColumnDetails("role", objectSchemaInfo);
            this.yearsIndex = addColumnDetails("years", objectSchemaInfo);
            this.childrenIndex = addColumnDetails("children", objectSchemaInfo);
            this.active_year_idIndex = addColumnDetails("active_year_id", objectSchemaInfo);
            this.default_department_idIndex = addColumnDetails("default_department_id", objectSchemaInfo);
        }

        /**
         * Copy constructor: super receives the source and the mutability flag, then copy(src,
         * this) transfers every index, so the new instance answers the same lookups as src.
         */
        InstituteResponseObjColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance built by the copy constructor, so the caller gets an object of
         * its own with the requested mutability and the same 15 indices.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new InstituteResponseObjColumnInfo(this, mutable);
        }

        /**
         * Transfers all 15 indices from rawSrc to rawDst. Both arguments are cast to this class,
         * so passing column info of another model class throws ClassCastException before any field
         * is written.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final InstituteResponseObjColumnInfo src = (InstituteResponseObjColumnInfo) rawSrc;
            final InstituteResponseObjColumnInfo dst = (InstituteResponseObjColumnInfo) rawDst;
            dst.institute_idIndex = src.institute_idIndex;
            dst.android_linkIndex = src.android_linkIndex;
            dst.ios_linkIndex = src.ios_linkIndex;
            dst.institute_nameIndex = src.institute_nameIndex;
            dst.insti_logoIndex = src.insti_logoIndex;
            dst.role_idIndex = src.role_idIndex;
            dst.inst_user_nameIndex = src.inst_user_nameIndex;
            dst.institute_user_idIndex = src.institute_user_idIndex;
            dst.subrole_idIndex = src.subrole_idIndex;
            dst.profile_picIndex = src.profile_picIndex;
            dst.roleIndex = src.roleIndex;
            dst.yearsIndex = src.yearsIndex;
            dst.childrenIndex = src.childrenIndex;
            dst.active_year_idIndex = src.active_year_idIndex;
            dst.default_department_idIndex = src.default_department_idIndex;
        }
    }

    /**
     * Describes the table this proxy expects. It is built once when the class loads and is
     * returned unchanged by getExpectedObjectSchemaInfo. Its initializer does not read
     * FIELD_NAMES, so the static block below being textually later causes no ordering problem.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Property names in column order, wrapped as unmodifiable so that callers of getFieldNames
     * share one list and cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // A capacity of 15 fits the fifteen names added below. They follow the same order as the
        // schema builder and the column info, with the two list properties in eleventh and twelfth
        // place.
        List<String> fieldNames = new ArrayList<String>(15);
        fieldNames.add("institute_id");
        fieldNames.add("android_link");
        fieldNames.add("ios_link");
        fieldNames.add("institute_name");
        fieldNames.add("insti_logo");
        fieldNames.add("role_id");
        fieldNames.add("inst_user_name");
        fieldNames.add("institute_user_id");
        fieldNames.add("subrole_id");
        fieldNames.add("profile_pic");
        fieldNames.add("role");
        fieldNames.add("years");
        fieldNames.add("children");
        fieldNames.add("active_year_id");
        fieldNames.add("default_department_id");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Indices for this row's table, set by realm$injectObjectContext. Every accessor reads column
     * positions through it.
     */
    private InstituteResponseObjColumnInfo columnInfo;
    /**
     * Binds this proxy to its realm and row. It also carries the construction flag, the
     * accept-default flag and the excluded field names that the setters check before writing.
     */
    private ProxyState<InstituteResponseObj> proxyState;
    /**
     * Wrapper for the years link list, created on the first realmGet$years and kept so that later
     * calls return the same RealmList instance.
     */
    private RealmList<InstituteYears> yearsRealmList;
    /**
     * Wrapper for the children link list, created on the first realmGet$children and then reused
     * in the same way as yearsRealmList.
     */
    private RealmList<ChildResponseObj> childrenRealmList;

    /**
     * Marks construction as finished, which requires that realm$injectObjectContext has already
     * filled proxyState. Until this call, every setter takes its construction branch and treats
     * the values it receives as defaults.
     */
    InstituteResponseObjRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, accept-default flag and excluded field names from the current object
     * context into a new ProxyState, and takes the column info from the same context. The null
     * check makes any later call a no-op, so a proxy keeps the context it was first given.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (InstituteResponseObjColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads institute_id from the bound row. checkIfValid runs first so that an unusable realm
     * fails before the column index is used.
     */
    @SuppressWarnings("cast")
    public String realmGet$institute_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.institute_idIndex);
    }

    /**
     * Two-phase setter. During construction the value counts as a default: it is dropped when
     * defaults are refused, and otherwise written through the table with no validity check. After
     * construction it validates the realm and writes to the row. A null value becomes a null
     * column; any other string, the empty one included, is stored as given.
     */
    public void realmSet$institute_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // copy creates its objects with defaults refused, so a value assigned while the object
            // is still being built never reaches the row; copy then writes every field explicitly
            // afterwards.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The table-level setter takes the row index explicitly, and its final true argument
            // marks the write as a default value rather than an ordinary change.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.institute_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.institute_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        // The ordinary path that every write after construction takes, including those made by
        // copy, by the JSON readers and by application code.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.institute_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.institute_idIndex, value);
        }
    }

    /**
     * Same read path as realmGet$institute_id, for the android_link column.
     */
    @SuppressWarnings("cast")
    public String realmGet$android_link() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.android_linkIndex);
    }

    /**
     * Same two-phase write as realmSet$institute_id, targeting android_link. Passing null clears
     * the column instead of keeping the previous string.
     */
    public void realmSet$android_link(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.android_linkIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.android_linkIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.android_linkIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.android_linkIndex, value);
        }
    }

    /**
     * Reads ios_link after the realm validity check, the same way as the other string getters.
     */
    @SuppressWarnings("cast")
    public String realmGet$ios_link() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ios_linkIndex);
    }

    /**
     * Writes ios_link using the construction-time default rule and, after construction, the
     * validated row write described for realmSet$institute_id.
     */
    public void realmSet$ios_link(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ios_linkIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ios_linkIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ios_linkIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ios_linkIndex, value);
        }
    }

    /**
     * Reads institute_name from the bound row after checkIfValid.
     */
    @SuppressWarnings("cast")
    public String realmGet$institute_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.institute_nameIndex);
    }

    /**
     * Two-phase write for institute_name: it is a default while under construction and a direct
     * row write afterwards, with null mapped to a null column.
     */
    public void realmSet$institute_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.institute_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.institute_nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.institute_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.institute_nameIndex, value);
        }
    }

    /**
     * Reads insti_logo from the bound row after checkIfValid.
     */
    @SuppressWarnings("cast")
    public String realmGet$insti_logo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.insti_logoIndex);
    }

    /**
     * Two-phase write for insti_logo, following the same default and null rules as the other
     * string setters.
     */
    public void realmSet$insti_logo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.insti_logoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.insti_logoIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.insti_logoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.insti_logoIndex, value);
        }
    }

    /**
     * Reads role_id after the realm validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$role_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.role_idIndex);
    }

    /**
     * Two-phase write for role_id. When the proxy is under construction and defaults are refused,
     * the call returns without touching the row.
     */
    public void realmSet$role_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.role_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.role_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.role_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.role_idIndex, value);
        }
    }

    /**
     * Reads inst_user_name after the realm validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$inst_user_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.inst_user_nameIndex);
    }

    /**
     * Two-phase write for inst_user_name, with the same construction and null handling as
     * realmSet$institute_id.
     */
    public void realmSet$inst_user_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.inst_user_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.inst_user_nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.inst_user_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.inst_user_nameIndex, value);
        }
    }

    /**
     * Reads institute_user_id after the realm validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$institute_user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.institute_user_idIndex);
    }

    /**
     * Two-phase write for institute_user_id. After construction, null is stored through setNull
     * instead of setString.
     */
    public void realmSet$institute_user_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.institute_user_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.institute_user_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.institute_user_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.institute_user_idIndex, value);
        }
    }

    /**
     * Reads subrole_id after the realm validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$subrole_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subrole_idIndex);
    }

    /**
     * Two-phase write for subrole_id, with the same default and null rules as the other string
     * setters.
     */
    public void realmSet$subrole_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subrole_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.subrole_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subrole_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.subrole_idIndex, value);
        }
    }

    /**
     * Reads profile_pic after the realm validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$profile_pic() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.profile_picIndex);
    }

    /**
     * Two-phase write for profile_pic, with the same default and null rules as the other string
     * setters.
     */
    public void realmSet$profile_pic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Reads role after the realm validity check; this column is separate from role_id.
     */
    @SuppressWarnings("cast")
    public String realmGet$role() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.roleIndex);
    }

    /**
     * Two-phase write for role. It writes only roleIndex and leaves role_id and subrole_id
     * unchanged.
     */
    public void realmSet$role(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.roleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.roleIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.roleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.roleIndex, value);
        }
    }

    /**
     * Returns the cached years wrapper. On the first call it wraps the row's link list at
     * yearsIndex in a RealmList of InstituteYears and caches it. The wrapper sits on the row's
     * list itself, so later link changes made through any path show through it.
     */
    @SuppressWarnings("cast")
    public RealmList<InstituteYears> realmGet$years() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (yearsRealmList != null) {
            return yearsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.yearsIndex);
            yearsRealmList = new RealmList<InstituteYears>(InstituteYears.class, osList, proxyState.getRealm$realm());
            return yearsRealmList;
        }
    }

    /**
     * Replaces the row's years links with value. During construction it returns early if defaults
     * are refused or if years is excluded. Otherwise it converts an unmanaged list into one that
     * holds only managed items. Unlike the string setters, the construction branch then falls
     * through to the normal write below instead of returning.
     */
    public void realmSet$years(RealmList<InstituteYears> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("years")) {
                return;
            }
            // Example: an unmanaged list holding a managed year, a null and an unmanaged year
            // becomes a new list with the same managed year, the null, and the copy returned by
            // copyToRealm. This way the link loop below deals with row-backed objects.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<InstituteYears> original = value;
                value = new RealmList<InstituteYears>();
                for (InstituteYears item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Each element is checked with checkValidObject and then cast to RealmObjectProxy to read
        // its row index, so every element must be a proxy bound to a row.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.yearsIndex);
        // With equal sizes the existing slots are reused: if 3 links are stored and 3 are given,
        // setRow rewrites positions 0 to 2. Any other size, or a null value, empties the list
        // first. A null value then leaves the list empty, so realmSet$years(null) removes all
        // links and never stores a null list.
        if (value != null && value.size() == osList.size()) {
            // Equal lengths: overwrite each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns the cached children wrapper, or on the first call wraps the row's link list at
     * childrenIndex and caches it, as realmGet$years does for years.
     */
    @SuppressWarnings("cast")
    public RealmList<ChildResponseObj> realmGet$children() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (childrenRealmList != null) {
            return childrenRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.childrenIndex);
            childrenRealmList = new RealmList<ChildResponseObj>(ChildResponseObj.class, osList, proxyState.getRealm$realm());
            return childrenRealmList;
        }
    }

    /**
     * Replaces the row's children links. It follows the same construction rules as realmSet$years
     * but checks the exclusion of children, and it copies unmanaged ChildResponseObj items into
     * the realm before linking.
     */
    public void realmSet$children(RealmList<ChildResponseObj> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("children")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ChildResponseObj> original = value;
                value = new RealmList<ChildResponseObj>();
                for (ChildResponseObj item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.childrenIndex);
        // The size rule is the same as for years: with 2 links stored and 2 given, both are
        // overwritten in place; with 2 stored and 5 given, the list is cleared and 5 are appended.
        // A null value just clears it.
        if (value != null && value.size() == osList.size()) {
            // Equal lengths: overwrite each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads active_year_id after the realm validity check. It is a plain string column with no
     * link to the years list.
     */
    @SuppressWarnings("cast")
    public String realmGet$active_year_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.active_year_idIndex);
    }

    /**
     * Two-phase write for active_year_id, with the same default and null rules as the other string
     * setters.
     */
    public void realmSet$active_year_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.active_year_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.active_year_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.active_year_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.active_year_idIndex, value);
        }
    }

    /**
     * Reads default_department_id after the realm validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$default_department_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.default_department_idIndex);
    }

    /**
     * Two-phase write for default_department_id, the last property in column order.
     */
    public void realmSet$default_department_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.default_department_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.default_department_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.default_department_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.default_department_idIndex, value);
        }
    }

    /**
     * Declares the 15 properties in the same order as FIELD_NAMES and the column info. Each string
     * property gets false flags, which leaves the column optional; the setters and insertOrUpdate
     * rely on this when they store null. years and children are LIST links to the InstituteYears
     * and ChildResponseObj classes, which the same schema has to provide.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("InstituteResponseObj", 15, 0);
        builder.addPersistedProperty("institute_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("android_link", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ios_link", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("institute_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("insti_logo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("role_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("inst_user_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("institute_user_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subrole_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("profile_pic", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("role", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("years", RealmFieldType.LIST, "InstituteYears");
        builder.addPersistedLinkProperty("children", RealmFieldType.LIST, "ChildResponseObj");
        builder.addPersistedProperty("active_year_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("default_department_id", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema description built when the class loaded; every caller shares that one
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the fifteen column indices against the given schema's InstituteResponseObj entry.
     */
    public static InstituteResponseObjColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new InstituteResponseObjColumnInfo(schemaInfo);
    }

    /**
     * The class name that this file uses for the schema entry and for the column lookups.
     */
    public static String getSimpleClassName() {
        return "InstituteResponseObj";
    }

    /**
     * Returns the shared, unmodifiable list of property names in column order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed object and fills it from json. A key missing from json leaves its
     * column as created. A key present with JSON null stores null, or empties the list for years
     * and children. Nested list elements are built by the other proxies' JSON methods with the
     * same update flag. A JSONException from a value of the wrong type propagates, and the fields
     * after the failing key are not set.
     */
    @SuppressWarnings("cast")
    public static InstituteResponseObj createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update)
        throws JSONException {
        // A capacity of 2 covers the only two fields that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(2);
        // A list key present in json is excluded so that the new object's years or children are
        // not seeded with defaults that the JSON will replace right away.
        if (json.has("years")) {
            excludeFields.add("years");
        }
        if (json.has("children")) {
            excludeFields.add("children");
        }
        // The true argument accepts default values for every field not named in excludeFields.
        InstituteResponseObj obj = realm.createObjectInternal(InstituteResponseObj.class, true, excludeFields);

        final InstituteResponseObjRealmProxyInterface objProxy = (InstituteResponseObjRealmProxyInterface) obj;
        if (json.has("institute_id")) {
            if (json.isNull("institute_id")) {
                objProxy.realmSet$institute_id(null);
            } else {
                objProxy.realmSet$institute_id((String) json.getString("institute_id"));
            }
        }
        if (json.has("android_link")) {
            if (json.isNull("android_link")) {
                objProxy.realmSet$android_link(null);
            } else {
                objProxy.realmSet$android_link((String) json.getString("android_link"));
            }
        }
        if (json.has("ios_link")) {
            if (json.isNull("ios_link")) {
                objProxy.realmSet$ios_link(null);
            } else {
                objProxy.realmSet$ios_link((String) json.getString("ios_link"));
            }
        }
        if (json.has("institute_name")) {
            if (json.isNull("institute_name")) {
                objProxy.realmSet$institute_name(null);
            } else {
                objProxy.realmSet$institute_name((String) json.getString("institute_name"));
            }
        }
        if (json.has("insti_logo")) {
            if (json.isNull("insti_logo")) {
                objProxy.realmSet$insti_logo(null);
            } else {
                objProxy.realmSet$insti_logo((String) json.getString("insti_logo"));
            }
        }
        if (json.has("role_id")) {
            if (json.isNull("role_id")) {
                objProxy.realmSet$role_id(null);
            } else {
                objProxy.realmSet$role_id((String) json.getString("role_id"));
            }
        }
        if (json.has("inst_user_name")) {
            if (json.isNull("inst_user_name")) {
                objProxy.realmSet$inst_user_name(null);
            } else {
                objProxy.realmSet$inst_user_name((String) json.getString("inst_user_name"));
            }
        }
        if (json.has("institute_user_id")) {
            if (json.isNull("institute_user_id")) {
                objProxy.realmSet$institute_user_id(null);
            } else {
                objProxy.realmSet$institute_user_id((String) json.getString("institute_user_id"));
            }
        }
        if (json.has("subrole_id")) {
            if (json.isNull("subrole_id")) {
                objProxy.realmSet$subrole_id(null);
            } else {
                objProxy.realmSet$subrole_id((String) json.getString("subrole_id"));
            }
        }
        if (json.has("profile_pic")) {
            if (json.isNull("profile_pic")) {
                objProxy.realmSet$profile_pic(null);
            } else {
                objProxy.realmSet$profile_pic((String) json.getString("profile_pic"));
            }
        }
        if (json.has("role")) {
            if (json.isNull("role")) {
                objProxy.realmSet$role(null);
            } else {
                objProxy.realmSet$role((String) json.getString("role"));
            }
        }
        // For years, a JSON null clears the link list through realmSet$years(null). An array
        // clears the list and then appends one InstituteYears per element in array order, so an
        // array of two objects yields two links. A value that is not an array makes getJSONArray
        // throw JSONException.
        if (json.has("years")) {
            if (json.isNull("years")) {
                objProxy.realmSet$years(null);
            } else {
                // Clearing first makes the list match the array exactly, instead of appending
                // after links that are already there.
                objProxy.realmGet$years().clear();
                JSONArray array = json.getJSONArray("years");
                for (int i = 0; i < array.length(); i++) {
                    InstituteYears item = InstituteYearsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$years().add(item);
                }
            }
        }
        // Handles children the same way as years, building each element with the ChildResponseObj
        // proxy and appending it in array order.
        if (json.has("children")) {
            if (json.isNull("children")) {
                objProxy.realmSet$children(null);
            } else {
                objProxy.realmGet$children().clear();
                JSONArray array = json.getJSONArray("children");
                for (int i = 0; i < array.length(); i++) {
                    ChildResponseObj item = ChildResponseObjRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$children().add(item);
                }
            }
        }
        if (json.has("active_year_id")) {
            if (json.isNull("active_year_id")) {
                objProxy.realmSet$active_year_id(null);
            } else {
                objProxy.realmSet$active_year_id((String) json.getString("active_year_id"));
            }
        }
        if (json.has("default_department_id")) {
            if (json.isNull("default_department_id")) {
                objProxy.realmSet$default_department_id(null);
            } else {
                objProxy.realmSet$default_department_id((String) json.getString("default_department_id"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from reader into an unmanaged InstituteResponseObj, then copies the
     * finished object into realm with copyToRealm, so nothing is written until the whole object
     * has been parsed. Unknown keys are skipped. A null token is consumed with skipValue and
     * stored as null. If a key appears twice, the later value wins.
     */
    @SuppressWarnings("cast")
    public static InstituteResponseObj createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        InstituteResponseObj obj = new InstituteResponseObj();
        final InstituteResponseObjRealmProxyInterface objProxy = (InstituteResponseObjRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("institute_id")) {
                // peek separates a value from a null token. A null has to be consumed with
                // skipValue, otherwise the reader would stay on it and the next nextName would
                // fail.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$institute_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$institute_id(null);
                }
            } else if (name.equals("android_link")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$android_link((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$android_link(null);
                }
            } else if (name.equals("ios_link")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ios_link((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ios_link(null);
                }
            } else if (name.equals("institute_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$institute_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$institute_name(null);
                }
            } else if (name.equals("insti_logo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$insti_logo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$insti_logo(null);
                }
            } else if (name.equals("role_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$role_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$role_id(null);
                }
            } else if (name.equals("inst_user_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$inst_user_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$inst_user_name(null);
                }
            } else if (name.equals("institute_user_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$institute_user_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$institute_user_id(null);
                }
            } else if (name.equals("subrole_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subrole_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subrole_id(null);
                }
            } else if (name.equals("profile_pic")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$profile_pic((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$profile_pic(null);
                }
            } else if (name.equals("role")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$role((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$role(null);
                }
            } else if (name.equals("years")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$years(null);
                } else {
                    // A fresh unmanaged list is set before the array is read, so each
                    // realmGet$years below returns that list to append to.
                    objProxy.realmSet$years(new RealmList<InstituteYears>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is parsed from the same reader by the InstituteYears proxy,
                        // which has to consume exactly one object so that this loop stays aligned
                        // with the array.
                        InstituteYears item = InstituteYearsRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$years().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("children")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$children(null);
                } else {
                    // A new list is set for children before its array is read, in the same way as
                    // for years.
                    objProxy.realmSet$children(new RealmList<ChildResponseObj>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ChildResponseObj item = ChildResponseObjRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$children().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("active_year_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$active_year_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$active_year_id(null);
                }
            } else if (name.equals("default_department_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$default_department_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$default_department_id(null);
                }
            } else {
                // Unknown keys are skipped as a whole value, including any nested objects or
                // arrays they hold.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The unmanaged object, with its string fields and list items, becomes a managed copy, and
        // that copy is returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed InstituteResponseObj for object in realm. A proxy bound to a realm on
     * another thread is rejected with IllegalArgumentException, and one bound to a realm with the
     * same path is returned as it is. Otherwise an object already copied in this operation comes
     * from cache, and any other object is copied field by field.
     */
    public static InstituteResponseObj copyOrUpdate(Realm realm, InstituteResponseObj object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so an object from the same file
                // opened on another thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to their managed copies for the whole operation, so an object
        // reached more than once ends up as a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (InstituteResponseObj) cachedRealmObject;
        }

        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and copies every field of newObject into it, lists included. update is
     * only passed on to the list items' copyOrUpdate calls; this object's own fields are written
     * the same way whatever its value.
     */
    public static InstituteResponseObj copy(Realm realm, InstituteResponseObj newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (InstituteResponseObj) cachedRealmObject;
        }

        // default values are rejected; fields are copied explicitly below
        InstituteResponseObj realmObject = realm.createObjectInternal(InstituteResponseObj.class, false, Collections.<String>emptyList());
        // The entry is registered before any recursion, so a list item that leads back to
        // newObject resolves to this new object instead of being copied again.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        final InstituteResponseObjRealmProxyInterface realmObjectSource = (InstituteResponseObjRealmProxyInterface) newObject;
        final InstituteResponseObjRealmProxyInterface realmObjectCopy = (InstituteResponseObjRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$institute_id(realmObjectSource.realmGet$institute_id());
        realmObjectCopy.realmSet$android_link(realmObjectSource.realmGet$android_link());
        realmObjectCopy.realmSet$ios_link(realmObjectSource.realmGet$ios_link());
        realmObjectCopy.realmSet$institute_name(realmObjectSource.realmGet$institute_name());
        realmObjectCopy.realmSet$insti_logo(realmObjectSource.realmGet$insti_logo());
        realmObjectCopy.realmSet$role_id(realmObjectSource.realmGet$role_id());
        realmObjectCopy.realmSet$inst_user_name(realmObjectSource.realmGet$inst_user_name());
        realmObjectCopy.realmSet$institute_user_id(realmObjectSource.realmGet$institute_user_id());
        realmObjectCopy.realmSet$subrole_id(realmObjectSource.realmGet$subrole_id());
        realmObjectCopy.realmSet$profile_pic(realmObjectSource.realmGet$profile_pic());
        realmObjectCopy.realmSet$role(realmObjectSource.realmGet$role());

        // A null source list leaves the new object's years as they were created. Otherwise the
        // target list is cleared and refilled in source order; items found in cache reuse their
        // copies, and the rest are copied through the InstituteYears proxy.
        RealmList<InstituteYears> yearsList = realmObjectSource.realmGet$years();
        if (yearsList != null) {
            RealmList<InstituteYears> yearsRealmList = realmObjectCopy.realmGet$years();
            yearsRealmList.clear();
            for (int i = 0; i < yearsList.size(); i++) {
                InstituteYears yearsItem = yearsList.get(i);
                InstituteYears cacheyears = (InstituteYears) cache.get(yearsItem);
                if (cacheyears != null) {
                    yearsRealmList.add(cacheyears);
                } else {
                    yearsRealmList.add(InstituteYearsRealmProxy.copyOrUpdate(realm, yearsItem, update, cache));
                }
            }
        }

        // children is rebuilt the same way as years, in source order, with cached copies reused
        // and other items copied through the ChildResponseObj proxy.
        RealmList<ChildResponseObj> childrenList = realmObjectSource.realmGet$children();
        if (childrenList != null) {
            RealmList<ChildResponseObj> childrenRealmList = realmObjectCopy.realmGet$children();
            childrenRealmList.clear();
            for (int i = 0; i < childrenList.size(); i++) {
                ChildResponseObj childrenItem = childrenList.get(i);
                ChildResponseObj cacheChildren = (ChildResponseObj) cache.get(childrenItem);
                if (cacheChildren != null) {
                    childrenRealmList.add(cacheChildren);
                } else {
                    childrenRealmList.add(ChildResponseObjRealmProxy.copyOrUpdate(realm, childrenItem, update, cache));
                }
            }
        }

        realmObjectCopy.realmSet$active_year_id(realmObjectSource.realmGet$active_year_id());
        realmObjectCopy.realmSet$default_department_id(realmObjectSource.realmGet$default_department_id());
        return realmObject;
    }

    /**
     * Writes object into a new row without building a proxy and returns the row's key. An object
     * already managed in a realm with the same path is not written again; its existing key is
     * returned. Null strings are skipped, which leaves those columns as the new row holds them,
     * and a null list adds no links.
     */
    public static long insert(Realm realm, InstituteResponseObj object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(InstituteResponseObj.class);
        // The native table pointer and the column info are fetched once and reused for every write
        // below.
        long tableNativePtr = table.getNativePtr();
        InstituteResponseObjColumnInfo columnInfo = (InstituteResponseObjColumnInfo) realm.getSchema().getColumnInfo(InstituteResponseObj.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the lists are walked, so a list item that leads back to object
        // links to this row instead of inserting it a second time.
        cache.put(object, objKey);
        String realmGet$institute_id = ((InstituteResponseObjRealmProxyInterface) object).realmGet$institute_id();
        if (realmGet$institute_id != null) {
            // The final false marks this as an ordinary write rather than a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.institute_idIndex, objKey, realmGet$institute_id, false);
        }
        String realmGet$android_link = ((InstituteResponseObjRealmProxyInterface) object).realmGet$android_link();
        if (realmGet$android_link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.android_linkIndex, objKey, realmGet$android_link, false);
        }
        String realmGet$ios_link = ((InstituteResponseObjRealmProxyInterface) object).realmGet$ios_link();
        if (realmGet$ios_link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ios_linkIndex, objKey, realmGet$ios_link, false);
        }
        String realmGet$institute_name = ((InstituteResponseObjRealmProxyInterface) object).realmGet$institute_name();
        if (realmGet$institute_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.institute_nameIndex, objKey, realmGet$institute_name, false);
        }
        String realmGet$insti_logo = ((InstituteResponseObjRealmProxyInterface) object).realmGet$insti_logo();
        if (realmGet$insti_logo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.insti_logoIndex, objKey, realmGet$insti_logo, false);
        }
        String realmGet$role_id = ((InstituteResponseObjRealmProxyInterface) object).realmGet$role_id();
        if (realmGet$role_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.role_idIndex, objKey, realmGet$role_id, false);
        }
        String realmGet$inst_user_name = ((InstituteResponseObjRealmProxyInterface) object).realmGet$inst_user_name();
        if (realmGet$inst_user_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inst_user_nameIndex, objKey, realmGet$inst_user_name, false);
        }
        String realmGet$institute_user_id = ((InstituteResponseObjRealmProxyInterface) object).realmGet$institute_user_id();
        if (realmGet$institute_user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.institute_user_idIndex, objKey, realmGet$institute_user_id, false);
        }
        String realmGet$subrole_id = ((InstituteResponseObjRealmProxyInterface) object).realmGet$subrole_id();
        if (realmGet$subrole_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subrole_idIndex, objKey, realmGet$subrole_id, false);
        }
        String realmGet$profile_pic = ((InstituteResponseObjRealmProxyInterface) object).realmGet$profile_pic();
        if (realmGet$profile_pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profile_picIndex, objKey, realmGet$profile_pic, false);
        }
        String realmGet$role = ((InstituteResponseObjRealmProxyInterface) object).realmGet$role();
        if (realmGet$role != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roleIndex, objKey, realmGet$role, false);
        }

        RealmList<InstituteYears> yearsList = ((InstituteResponseObjRealmProxyInterface) object).realmGet$years();
        if (yearsList != null) {
            // Links are appended in list order. An item already in cache links to its stored key;
            // other items are inserted first through the InstituteYears proxy. Example: a list
            // holding the same year twice inserts it once and links its key twice.
            OsList yearsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.yearsIndex);
            for (InstituteYears yearsItem : yearsList) {
                Long cacheItemIndexyears = cache.get(yearsItem);
                if (cacheItemIndexyears == null) {
                    cacheItemIndexyears = InstituteYearsRealmProxy.insert(realm, yearsItem, cache);
                }
                yearsOsList.addRow(cacheItemIndexyears);
            }
        }

        RealmList<ChildResponseObj> childrenList = ((InstituteResponseObjRealmProxyInterface) object).realmGet$children();
        if (childrenList != null) {
            // children links are appended in the same way, with uncached items inserted through
            // the ChildResponseObj proxy.
            OsList childrenOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.childrenIndex);
            for (ChildResponseObj childrenItem : childrenList) {
                Long cacheItemIndexChildren = cache.get(childrenItem);
                if (cacheItemIndexChildren == null) {
                    cacheItemIndexChildren = ChildResponseObjRealmProxy.insert(realm, childrenItem, cache);
                }
                childrenOsList.addRow(cacheItemIndexChildren);
            }
        }

        String realmGet$active_year_id = ((InstituteResponseObjRealmProxyInterface) object).realmGet$active_year_id();
        if (realmGet$active_year_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.active_year_idIndex, objKey, realmGet$active_year_id, false);
        }
        String realmGet$default_department_id = ((InstituteResponseObjRealmProxyInterface) object).realmGet$default_department_id();
        if (realmGet$default_department_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.default_department_idIndex, objKey, realmGet$default_department_id, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insert. The table, the pointer and the column info are looked up once for all
     * objects. An object already in cache is skipped, so duplicates in the iterator produce one
     * row. A managed object of the same realm path only has its key recorded. Nothing is returned;
     * the keys are left in cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(InstituteResponseObj.class);
        long tableNativePtr = table.getNativePtr();
        InstituteResponseObjColumnInfo columnInfo = (InstituteResponseObjColumnInfo) realm.getSchema().getColumnInfo(InstituteResponseObj.class);
        InstituteResponseObj object = null;
        while (objects.hasNext()) {
            object = (InstituteResponseObj) objects.next();
            // The containsKey test also skips objects that an earlier object's list already
            // inserted as a nested item.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$institute_id = ((InstituteResponseObjRealmProxyInterface) object).realmGet$institute_id();
                if (realmGet$institute_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.institute_idIndex, objKey, realmGet$institute_id, false);
                }
                String realmGet$android_link = ((InstituteResponseObjRealmProxyInterface) object).realmGet$android_link();
                if (realmGet$android_link != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.android_linkIndex, objKey, realmGet$android_link, false);
                }
                String realmGet$ios_link = ((InstituteResponseObjRealmProxyInterface) object).realmGet$ios_link();
                if (realmGet$ios_link != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ios_linkIndex, objKey, realmGet$ios_link, false);
                }
                String realmGet$institute_name = ((InstituteResponseObjRealmProxyInterface) object).realmGet$institute_name();
                if (realmGet$institute_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.institute_nameIndex, objKey, realmGet$institute_name, false);
                }
                String realmGet$insti_logo = ((InstituteResponseObjRealmProxyInterface) object).realmGet$insti_logo();
                if (realmGet$insti_logo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.insti_logoIndex, objKey, realmGet$insti_logo, false);
                }
                String realmGet$role_id = ((InstituteResponseObjRealmProxyInterface) object).realmGet$role_id();
                if (realmGet$role_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.role_idIndex, objKey, realmGet$role_id, false);
                }
                String realmGet$inst_user_name = ((InstituteResponseObjRealmProxyInterface) object).realmGet$inst_user_name();
                if (realmGet$inst_user_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.inst_user_nameIndex, objKey, realmGet$inst_user_name, false);
                }
                String realmGet$institute_user_id = ((InstituteResponseObjRealmProxyInterface) object).realmGet$institute_user_id();
                if (realmGet$institute_user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.institute_user_idIndex, objKey, realmGet$institute_user_id, false);
                }
                String realmGet$subrole_id = ((InstituteResponseObjRealmProxyInterface) object).realmGet$subrole_id();
                if (realmGet$subrole_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subrole_idIndex, objKey, realmGet$subrole_id, false);
                }
                String realmGet$profile_pic = ((InstituteResponseObjRealmProxyInterface) object).realmGet$profile_pic();
                if (realmGet$profile_pic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profile_picIndex, objKey, realmGet$profile_pic, false);
                }
                String realmGet$role = ((InstituteResponseObjRealmProxyInterface) object).realmGet$role();
                if (realmGet$role != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roleIndex, objKey, realmGet$role, false);
                }

                RealmList<InstituteYears> yearsList = ((InstituteResponseObjRealmProxyInterface) object).realmGet$years();
                if (yearsList != null) {
                    OsList yearsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.yearsIndex);
                    for (InstituteYears yearsItem : yearsList) {
                        Long cacheItemIndexyears = cache.get(yearsItem);
                        if (cacheItemIndexyears == null) {
                            cacheItemIndexyears = InstituteYearsRealmProxy.insert(realm, yearsItem, cache);
                        }
                        yearsOsList.addRow(cacheItemIndexyears);
                    }
                }

                RealmList<ChildResponseObj> childrenList = ((InstituteResponseObjRealmProxyInterface) object).realmGet$children();
                if (childrenList != null) {
                    OsList childrenOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.childrenIndex);
                    for (ChildResponseObj childrenItem : childrenList) {
                        Long cacheItemIndexChildren = cache.get(childrenItem);
                        if (cacheItemIndexChildren == null) {
                            cacheItemIndexChildren = ChildResponseObjRealmProxy.insert(realm, childrenItem, cache);
                        }
                        childrenOsList.addRow(cacheItemIndexChildren);
                    }
                }

                String realmGet$active_year_id = ((InstituteResponseObjRealmProxyInterface) object).realmGet$active_year_id();
                if (realmGet$active_year_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.active_year_idIndex, objKey, realmGet$active_year_id, false);
                }
                String realmGet$default_department_id = ((InstituteResponseObjRealmProxyInterface) object).realmGet$default_department_id();
                if (realmGet$default_department_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.default_department_idIndex, objKey, realmGet$default_department_id, false);
                }
            }
        }
    }

    /**
     * Works like insert, with two differences: null strings are written as explicit nulls, and
     * list links are set with the same size rule as the list setters. The row still always comes
     * from OsObject.createRow; this code does not look up an existing row. Nested items go through
     * their own proxies' insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, InstituteResponseObj object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(InstituteResponseObj.class);
        long tableNativePtr = table.getNativePtr();
        InstituteResponseObjColumnInfo columnInfo = (InstituteResponseObjColumnInfo) realm.getSchema().getColumnInfo(InstituteResponseObj.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$institute_id = ((InstituteResponseObjRealmProxyInterface) object).realmGet$institute_id();
        if (realmGet$institute_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.institute_idIndex, objKey, realmGet$institute_id, false);
        } else {
            // Unlike insert, a null field is written out, so the column holds null and not
            // whatever the row started with.
            Table.nativeSetNull(tableNativePtr, columnInfo.institute_idIndex, objKey, false);
        }
        String realmGet$android_link = ((InstituteResponseObjRealmProxyInterface) object).realmGet$android_link();
        if (realmGet$android_link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.android_linkIndex, objKey, realmGet$android_link, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.android_linkIndex, objKey, false);
        }
        String realmGet$ios_link = ((InstituteResponseObjRealmProxyInterface) object).realmGet$ios_link();
        if (realmGet$ios_link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ios_linkIndex, objKey, realmGet$ios_link, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ios_linkIndex, objKey, false);
        }
        String realmGet$institute_name = ((InstituteResponseObjRealmProxyInterface) object).realmGet$institute_name();
        if (realmGet$institute_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.institute_nameIndex, objKey, realmGet$institute_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.institute_nameIndex, objKey, false);
        }
        String realmGet$insti_logo = ((InstituteResponseObjRealmProxyInterface) object).realmGet$insti_logo();
        if (realmGet$insti_logo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.insti_logoIndex, objKey, realmGet$insti_logo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.insti_logoIndex, objKey, false);
        }
        String realmGet$role_id = ((InstituteResponseObjRealmProxyInterface) object).realmGet$role_id();
        if (realmGet$role_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.role_idIndex, objKey, realmGet$role_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.role_idIndex, objKey, false);
        }
        String realmGet$inst_user_name = ((InstituteResponseObjRealmProxyInterface) object).realmGet$inst_user_name();
        if (realmGet$inst_user_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inst_user_nameIndex, objKey, realmGet$inst_user_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.inst_user_nameIndex, objKey, false);
        }
        String realmGet$institute_user_id = ((InstituteResponseObjRealmProxyInterface) object).realmGet$institute_user_id();
        if (realmGet$institute_user_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.institute_user_idIndex, objKey, realmGet$institute_user_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.institute_user_idIndex, objKey, false);
        }
        String realmGet$subrole_id = ((InstituteResponseObjRealmProxyInterface) object).realmGet$subrole_id();
        if (realmGet$subrole_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subrole_idIndex, objKey, realmGet$subrole_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subrole_idIndex, objKey, false);
        }
        String realmGet$profile_pic = ((InstituteResponseObjRealmProxyInterface) object).realmGet$profile_pic();
        if (realmGet$profile_pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profile_picIndex, objKey, realmGet$profile_pic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profile_picIndex, objKey, false);
        }
        String realmGet$role = ((InstituteResponseObjRealmProxyInterface) object).realmGet$role();
        if (realmGet$role != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roleIndex, objKey, realmGet$role, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roleIndex, objKey, false);
        }

        // With equal sizes, links are overwritten slot by slot with setRow. Otherwise the list is
        // emptied and, unless yearsList is null, refilled in order with addRow. A null list
        // therefore ends with no links.
        OsList yearsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.yearsIndex);
        RealmList<InstituteYears> yearsList = ((InstituteResponseObjRealmProxyInterface) object).realmGet$years();
        if (yearsList != null && yearsList.size() == yearsOsList.size()) {
            // Equal lengths: overwrite each element in place.
            int objectCount = yearsList.size();
            for (int i = 0; i < objectCount; i++) {
                InstituteYears yearsItem = yearsList.get(i);
                Long cacheItemIndexyears = cache.get(yearsItem);
                if (cacheItemIndexyears == null) {
                    cacheItemIndexyears = InstituteYearsRealmProxy.insertOrUpdate(realm, yearsItem, cache);
                }
                yearsOsList.setRow(i, cacheItemIndexyears);
            }
        } else {
            yearsOsList.removeAll();
            if (yearsList != null) {
                for (InstituteYears yearsItem : yearsList) {
                    Long cacheItemIndexyears = cache.get(yearsItem);
                    if (cacheItemIndexyears == null) {
                        cacheItemIndexyears = InstituteYearsRealmProxy.insertOrUpdate(realm, yearsItem, cache);
                    }
                    yearsOsList.addRow(cacheItemIndexyears);
                }
            }
        }

        // children follows the same rule: with equal sizes the slots are overwritten, otherwise
        // the list is cleared and refilled from childrenList when that list is not null.
        OsList childrenOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.childrenIndex);
        RealmList<ChildResponseObj> childrenList = ((InstituteResponseObjRealmProxyInterface) object).realmGet$children();
        if (childrenList != null && childrenList.size() == childrenOsList.size()) {
            // Equal lengths: overwrite each element in place.
            int objectCount = childrenList.size();
            for (int i = 0; i < objectCount; i++) {
                ChildResponseObj childrenItem = childrenList.get(i);
                Long cacheItemIndexChildren = cache.get(childrenItem);
                if (cacheItemIndexChildren == null) {
                    cacheItemIndexChildren = ChildResponseObjRealmProxy.insertOrUpdate(realm, childrenItem, cache);
                }
                childrenOsList.setRow(i, cacheItemIndexChildren);
            }
        } else {
            childrenOsList.removeAll();
            if (childrenList != null) {
                for (ChildResponseObj childrenItem : childrenList) {
                    Long cacheItemIndexChildren = cache.get(childrenItem);
                    if (cacheItemIndexChildren == null) {
                        cacheItemIndexChildren = ChildResponseObjRealmProxy.insertOrUpdate(realm, childrenItem, cache);
                    }
                    childrenOsList.addRow(cacheItemIndexChildren);
                }
            }
        }

        String realmGet$active_year_id = ((InstituteResponseObjRealmProxyInterface) object).realmGet$active_year_id();
        if (realmGet$active_year_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.active_year_idIndex, objKey, realmGet$active_year_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.active_year_idIndex, objKey, false);
        }
        String realmGet$default_department_id = ((InstituteResponseObjRealmProxyInterface) object).realmGet$default_department_id();
        if (realmGet$default_department_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.default_department_idIndex, objKey, realmGet$default_department_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.default_department_idIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate, sharing one table lookup across all objects. It skips cached
     * objects and records the keys of same-realm managed ones, just as the bulk insert does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(InstituteResponseObj.class);
        long tableNativePtr = table.getNativePtr();
        InstituteResponseObjColumnInfo columnInfo = (InstituteResponseObjColumnInfo) realm.getSchema().getColumnInfo(InstituteResponseObj.class);
        InstituteResponseObj object = null;
        while (objects.hasNext()) {
            object = (InstituteResponseObj) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$institute_id = ((InstituteResponseObjRealmProxyInterface) object).realmGet$institute_id();
                if (realmGet$institute_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.institute_idIndex, objKey, realmGet$institute_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.institute_idIndex, objKey, false);
                }
                String realmGet$android_link = ((InstituteResponseObjRealmProxyInterface) object).realmGet$android_link();
                if (realmGet$android_link != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.android_linkIndex, objKey, realmGet$android_link, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.android_linkIndex, objKey, false);
                }
                String realmGet$ios_link = ((InstituteResponseObjRealmProxyInterface) object).realmGet$ios_link();
                if (realmGet$ios_link != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ios_linkIndex, objKey, realmGet$ios_link, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ios_linkIndex, objKey, false);
                }
                String realmGet$institute_name = ((InstituteResponseObjRealmProxyInterface) object).realmGet$institute_name();
                if (realmGet$institute_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.institute_nameIndex, objKey, realmGet$institute_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.institute_nameIndex, objKey, false);
                }
                String realmGet$insti_logo = ((InstituteResponseObjRealmProxyInterface) object).realmGet$insti_logo();
                if (realmGet$insti_logo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.insti_logoIndex, objKey, realmGet$insti_logo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.insti_logoIndex, objKey, false);
                }
                String realmGet$role_id = ((InstituteResponseObjRealmProxyInterface) object).realmGet$role_id();
                if (realmGet$role_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.role_idIndex, objKey, realmGet$role_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.role_idIndex, objKey, false);
                }
                String realmGet$inst_user_name = ((InstituteResponseObjRealmProxyInterface) object).realmGet$inst_user_name();
                if (realmGet$inst_user_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.inst_user_nameIndex, objKey, realmGet$inst_user_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.inst_user_nameIndex, objKey, false);
                }
                String realmGet$institute_user_id = ((InstituteResponseObjRealmProxyInterface) object).realmGet$institute_user_id();
                if (realmGet$institute_user_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.institute_user_idIndex, objKey, realmGet$institute_user_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.institute_user_idIndex, objKey, false);
                }
                String realmGet$subrole_id = ((InstituteResponseObjRealmProxyInterface) object).realmGet$subrole_id();
                if (realmGet$subrole_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subrole_idIndex, objKey, realmGet$subrole_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subrole_idIndex, objKey, false);
                }
                String realmGet$profile_pic = ((InstituteResponseObjRealmProxyInterface) object).realmGet$profile_pic();
                if (realmGet$profile_pic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profile_picIndex, objKey, realmGet$profile_pic, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.profile_picIndex, objKey, false);
                }
                String realmGet$role = ((InstituteResponseObjRealmProxyInterface) object).realmGet$role();
                if (realmGet$role != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roleIndex, objKey, realmGet$role, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.roleIndex, objKey, false);
                }

                // The years links for each object follow the same overwrite-or-rebuild rule as in
                // the single-object insertOrUpdate.
                OsList yearsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.yearsIndex);
                RealmList<InstituteYears> yearsList = ((InstituteResponseObjRealmProxyInterface) object).realmGet$years();
                if (yearsList != null && yearsList.size() == yearsOsList.size()) {
                    int objectCount = yearsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        InstituteYears yearsItem = yearsList.get(i);
                        Long cacheItemIndexyears = cache.get(yearsItem);
                        if (cacheItemIndexyears == null) {
                            cacheItemIndexyears = InstituteYearsRealmProxy.insertOrUpdate(realm, yearsItem, cache);
                        }
                        yearsOsList.setRow(i, cacheItemIndexyears);
                    }
                } else {
                    yearsOsList.removeAll();
                    if (yearsList != null) {
                        for (InstituteYears yearsItem : yearsList) {
                            Long cacheItemIndexyears = cache.get(yearsItem);
                            if (cacheItemIndexyears == null) {
                                cacheItemIndexyears = InstituteYearsRealmProxy.insertOrUpdate(realm, yearsItem, cache);
                            }
                            yearsOsList.addRow(cacheItemIndexyears);
                        }
                    }
                }

                // The children links for each object follow the same overwrite-or-rebuild rule,
                // with uncached items written through the ChildResponseObj proxy.
                OsList childrenOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.childrenIndex);
                RealmList<ChildResponseObj> childrenList = ((InstituteResponseObjRealmProxyInterface) object).realmGet$children();
                if (childrenList != null && childrenList.size() == childrenOsList.size()) {
                    int objectCount = childrenList.size();
                    for (int i = 0; i < objectCount; i++) {
                        ChildResponseObj childrenItem = childrenList.get(i);
                        Long cacheItemIndexChildren = cache.get(childrenItem);
                        if (cacheItemIndexChildren == null) {
                            cacheItemIndexChildren = ChildResponseObjRealmProxy.insertOrUpdate(realm, childrenItem, cache);
                        }
                        childrenOsList.setRow(i, cacheItemIndexChildren);
                    }
                } else {
                    childrenOsList.removeAll();
                    if (childrenList != null) {
                        for (ChildResponseObj childrenItem : childrenList) {
                            Long cacheItemIndexChildren = cache.get(childrenItem);
                            if (cacheItemIndexChildren == null) {
                                cacheItemIndexChildren = ChildResponseObjRealmProxy.insertOrUpdate(realm, childrenItem, cache);
                            }
                            childrenOsList.addRow(cacheItemIndexChildren);
                        }
                    }
                }

                String realmGet$active_year_id = ((InstituteResponseObjRealmProxyInterface) object).realmGet$active_year_id();
                if (realmGet$active_year_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.active_year_idIndex, objKey, realmGet$active_year_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.active_year_idIndex, objKey, false);
                }
                String realmGet$default_department_id = ((InstituteResponseObjRealmProxyInterface) object).realmGet$default_department_id();
                if (realmGet$default_department_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.default_department_idIndex, objKey, realmGet$default_department_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.default_department_idIndex, objKey, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject that follows links down to maxDepth levels. It
     * returns null beyond maxDepth or for a null source. At exactly maxDepth the strings are
     * copied but both lists are set to null. Example: maxDepth 0 gives the strings with null years
     * and children, while maxDepth 1 also copies each year and child one level down.
     */
    public static InstituteResponseObj createDetachedCopy(InstituteResponseObj realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache maps each managed source to its unmanaged copy and to the smallest depth at which
        // it has been copied so far.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        InstituteResponseObj unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new InstituteResponseObj();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object unless it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (InstituteResponseObj)cachedObject.object;
            }
            // When an object is reached again at a smaller depth, its existing copy is refilled in
            // place, so references already handed out see the deeper lists. Example: an object
            // first reached at depth 2 with maxDepth 2 (lists null) and later at depth 1 gets its
            // lists copied into the same object.
            unmanagedObject = (InstituteResponseObj)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final InstituteResponseObjRealmProxyInterface unmanagedCopy = (InstituteResponseObjRealmProxyInterface) unmanagedObject;
        final InstituteResponseObjRealmProxyInterface realmSource = (InstituteResponseObjRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$institute_id(realmSource.realmGet$institute_id());
        unmanagedCopy.realmSet$android_link(realmSource.realmGet$android_link());
        unmanagedCopy.realmSet$ios_link(realmSource.realmGet$ios_link());
        unmanagedCopy.realmSet$institute_name(realmSource.realmGet$institute_name());
        unmanagedCopy.realmSet$insti_logo(realmSource.realmGet$insti_logo());
        unmanagedCopy.realmSet$role_id(realmSource.realmGet$role_id());
        unmanagedCopy.realmSet$inst_user_name(realmSource.realmGet$inst_user_name());
        unmanagedCopy.realmSet$institute_user_id(realmSource.realmGet$institute_user_id());
        unmanagedCopy.realmSet$subrole_id(realmSource.realmGet$subrole_id());
        unmanagedCopy.realmSet$profile_pic(realmSource.realmGet$profile_pic());
        unmanagedCopy.realmSet$role(realmSource.realmGet$role());

        // Deep copy of years
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$years(null);
        } else {
            RealmList<InstituteYears> managedyearsList = realmSource.realmGet$years();
            RealmList<InstituteYears> unmanagedyearsList = new RealmList<InstituteYears>();
            unmanagedCopy.realmSet$years(unmanagedyearsList);
            // nextDepth never exceeds maxDepth here, because this branch runs only when
            // currentDepth is below maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedyearsList.size();
            for (int i = 0; i < size; i++) {
                InstituteYears item = InstituteYearsRealmProxy.createDetachedCopy(managedyearsList.get(i), nextDepth, maxDepth, cache);
                unmanagedyearsList.add(item);
            }
        }

        // Deep copy of children
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$children(null);
        } else {
            RealmList<ChildResponseObj> managedchildrenList = realmSource.realmGet$children();
            RealmList<ChildResponseObj> unmanagedchildrenList = new RealmList<ChildResponseObj>();
            unmanagedCopy.realmSet$children(unmanagedchildrenList);
            // children are copied one level deeper in the same way as years, each through the
            // ChildResponseObj proxy with the shared cache.
            int nextDepth = currentDepth + 1;
            int size = managedchildrenList.size();
            for (int i = 0; i < size; i++) {
                ChildResponseObj item = ChildResponseObjRealmProxy.createDetachedCopy(managedchildrenList.get(i), nextDepth, maxDepth, cache);
                unmanagedchildrenList.add(item);
            }
        }
        unmanagedCopy.realmSet$active_year_id(realmSource.realmGet$active_year_id());
        unmanagedCopy.realmSet$default_department_id(realmSource.realmGet$default_department_id());
        return unmanagedObject;
    }

    /**
     * Exposes the row binding that copy, insert and the list setters read to get this object's
     * realm and row index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the stored row (realm path, table name and row index) with the 17 and
     * 31 scheme, in line with equals. The index is folded to 32 bits by an XOR of its halves:
     * index 5 gives 5, and index 2^32 gives 1. Field values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class, realm path, table name and row index,
     * meaning they point at the same row. Field contents are not compared, and a plain
     * InstituteResponseObj is never equal to a proxy because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InstituteResponseObjRealmProxy aInstituteResponseObj = (InstituteResponseObjRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aInstituteResponseObj.proxyState.getRealm$realm().getPath();
        // A null-tolerant comparison: two null paths count as equal, and a null and a non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aInstituteResponseObj.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aInstituteResponseObj.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
