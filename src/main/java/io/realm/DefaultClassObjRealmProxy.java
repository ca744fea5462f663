/*
 * Maps DefaultClassObj onto a Realm table of 35 columns: seven required int columns, twenty-three
 * nullable string columns and five required boolean columns. A proxy instance reads and writes
 * each property straight through its Row. It uses column indices held in the nested column-info
 * class, which reaches the proxy through the thread's object context in realm$injectObjectContext.
 * Static helpers bring data in from a JSONObject, a streaming JsonReader or another
 * DefaultClassObj (copy and copyOrUpdate), or write rows with native table setters (insert and
 * insertOrUpdate), while createDetachedCopy copies a managed row back into a plain object. The
 * cache maps passed to these helpers record which source objects already have a row in the current
 * operation, and equals and hashCode identify a proxy by realm path, table name and row index
 * rather than by its values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dordazo.DataUtils.DefaultClassObj;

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
 * Proxy subclass of DefaultClassObj, bound to one row through proxyState; its realmGet$ and
 * realmSet$ methods read and write that row. Construction runs in a fixed order:
 * realm$injectObjectContext fills columnInfo and proxyState first, then the constructor body marks
 * construction finished.
 */
@SuppressWarnings("all")
public class DefaultClassObjRealmProxy extends DefaultClassObj
    implements RealmObjectProxy, DefaultClassObjRealmProxyInterface {

  /**
   * Holds the native column index for each of the 35 properties, found by name in the schema once,
   * so the accessors and the insert helpers never search by name on each read or write. Instances
   * can be copied with a mutable flag that is passed on to ColumnInfo.
   */
  static final class DefaultClassObjColumnInfo extends ColumnInfo {
    /**
     * Each field holds the column index found for the property of the same name. Every accessor,
     * insert and insertOrUpdate writes through these values, so they are only right for the schema
     * they were read from.
     */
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
    long can_display_quizIndex;
    long can_display_libraryIndex;

    /**
     * Fills every index from the schema's DefaultClassObj entry. The 35 passed to super equals the
     * number of addColumnDetails calls, the properties given to the schema builder and the size of
     * FIELD_NAMES.
     */
    DefaultClassObjColumnInfo(OsSchemaInfo schemaInfo) {
      super(35);
      // The class name here must match the one given to the builder in
      // createExpectedObjectSchemaInfo and the one returned by getSimpleClassName; any other name
      // would look up a different class.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DefaultClassObj");
      // addColumnDetails returns the index stored for that property name in objectSchemaInfo.
      // These calls can therefore come in any order, as long as each name is spelled exactly as in
      // the schema, case included.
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
      this.can_display_quizIndex = addColumnDetails("can_display_quiz", objectSchemaInfo);
      this.can_display_libraryIndex = addColumnDetails("can_display_library", objectSchemaInfo);
    }

    /**
     * Copy constructor: super handles the base state with the given mutable flag, then copy(src,
     * this) fills the 35 index fields, which hold Java's default 0 until that call.
     */
    DefaultClassObjColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Makes a fresh copy of this info through the copy constructor, passing the mutable flag
     * along.
     */
    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new DefaultClassObjColumnInfo(this, mutable);
    }

    /**
     * Copies each index field from src to dst. Both arguments are cast to
     * DefaultClassObjColumnInfo, so passing another ColumnInfo subclass throws ClassCastException.
     * A property added to the class but not copied here would keep its old value in dst.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final DefaultClassObjColumnInfo src = (DefaultClassObjColumnInfo) rawSrc;
      final DefaultClassObjColumnInfo dst = (DefaultClassObjColumnInfo) rawDst;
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
      dst.can_display_quizIndex = src.can_display_quizIndex;
      dst.can_display_libraryIndex = src.can_display_libraryIndex;
    }
  }

  /**
   * Built once when the class loads and shared by every call of getExpectedObjectSchemaInfo.
   * Static initializers run in textual order, so this runs before FIELD_NAMES is filled;
   * createExpectedObjectSchemaInfo does not read FIELD_NAMES, so that order does no harm.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Property names in the order used by the column info and the schema builder, exposed read-only
   * through getFieldNames.
   */
  private static final List<String> FIELD_NAMES;
  static {
    // An initial capacity of 35 equals the number of add calls below, so the list never has to
    // grow.
    List<String> tmpFieldNames = new ArrayList<String>(35);
    tmpFieldNames.add("class_id");
    tmpFieldNames.add("active_discussion");
    tmpFieldNames.add("can_post_topic");
    tmpFieldNames.add("can_store_mat");
    tmpFieldNames.add("capacity");
    tmpFieldNames.add("subject_capacity");
    tmpFieldNames.add("typ");
    tmpFieldNames.add("class_name");
    tmpFieldNames.add("user_id");
    tmpFieldNames.add("Create_By");
    tmpFieldNames.add("user_status");
    tmpFieldNames.add("Profile_pic");
    tmpFieldNames.add("create_on");
    tmpFieldNames.add("last_update");
    tmpFieldNames.add("verified");
    tmpFieldNames.add("is_active");
    tmpFieldNames.add("stores");
    tmpFieldNames.add("tests");
    tmpFieldNames.add("members");
    tmpFieldNames.add("members_ios");
    tmpFieldNames.add("paid_materials");
    tmpFieldNames.add("free_materials");
    tmpFieldNames.add("is_joined");
    tmpFieldNames.add("can_test");
    tmpFieldNames.add("is_default");
    tmpFieldNames.add("class_teachers");
    tmpFieldNames.add("description");
    tmpFieldNames.add("color_code");
    tmpFieldNames.add("class_teacher_rights");
    tmpFieldNames.add("subject_teacher_rights");
    tmpFieldNames.add("is_admin");
    tmpFieldNames.add("is_premium");
    tmpFieldNames.add("can_display_discussion");
    tmpFieldNames.add("can_display_quiz");
    tmpFieldNames.add("can_display_library");
    // Only the unmodifiable wrapper is stored, and the mutable list is not kept anywhere else, so
    // the names cannot change after class loading; add or remove on the result throws
    // UnsupportedOperationException.
    FIELD_NAMES = Collections.unmodifiableList(tmpFieldNames);
  }

  /**
   * Set only in realm$injectObjectContext, from the object context. Every accessor reads its
   * column index from here, so injection must happen before any accessor runs.
   */
  private DefaultClassObjColumnInfo columnInfo;
  /**
   * Holds the realm, the row and the construction flags for this proxy. It stays null until
   * realm$injectObjectContext runs, and that method uses the null as its run-once test.
   */
  private ProxyState<DefaultClassObj> proxyState;

  /**
   * proxyState is assigned only in realm$injectObjectContext, so that method must already have run
   * for this object before this body, or this call throws NullPointerException. Once construction
   * is marked finished, every realmSet$ takes the checked path instead of the construction path.
   */
  DefaultClassObjRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Binds this proxy to the realm, row and column info carried by BaseRealm.objectContext. The
   * early return makes a second call a no-op, so a proxy stays on the row it was first given.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    // The context is read through get() at the moment of injection, so the caller must have set
    // the realm, row, column info and flags for this object before the proxy is built.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast needs the context to carry the column info built for DefaultClassObj; any other
    // ColumnInfo subclass throws ClassCastException here.
    this.columnInfo = (DefaultClassObjColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<DefaultClassObj>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // Every realmSet$ reads this flag while construction is unfinished, to decide whether values
    // set during construction reach the row or are dropped.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Reads class_id after checkIfValid, which throws if this Realm instance can no longer be used.
   * The column holds a long and the cast keeps its low 32 bits. Values written through the int
   * setter always fit, so they come back unchanged, while a stored 4294967297 would read as 1.
   */
  @SuppressWarnings("cast")
  public int realmGet$class_id() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.class_idIndex);
  }

  /**
   * Sets class_id along one of two paths. While the proxy is still under construction, the value
   * is either dropped (when acceptDefaultValue is false) or written through the Table with the
   * row's index and the default flag true, with no checkIfValid. After setConstructionFinished,
   * the realm is checked and Row.setLong writes the value directly.
   */
  public void realmSet$class_id(int value) {
    if (proxyState.isUnderConstruction()) {
      // Dropping here leaves the row's stored value as it is: for example, assigning 0 during
      // construction to a row that already holds 5 keeps 5.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // The trailing true is passed only on this construction path; the normal path below uses
      // Row.setLong, which takes no such flag.
      row.getTable().setLong(columnInfo.class_idIndex, row.getIndex(), value, true);
      return;
    }

    // Checked on every write, not once per proxy, because the realm can be closed between two
    // calls on the same object.
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.class_idIndex, value);
  }

  /**
   * active_discussion is read the same way. As a required INTEGER in the expected schema it has no
   * null state, so the getter returns a plain int with no null branch.
   */
  @SuppressWarnings("cast")
  public int realmGet$active_discussion() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.active_discussionIndex);
  }

  /**
   * copy writes through this setter on the object it has just created, and the JSONObject reader
   * does the same after its object is managed; both reach the checked branch because construction
   * has already finished.
   */
  public void realmSet$active_discussion(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.active_discussionIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.active_discussionIndex, value);
  }

  /**
   * When a proxy from another file is passed to copy, insert or insertOrUpdate, its values are
   * read through getters like this one, and the validity check runs on the source's realm.
   */
  @SuppressWarnings("cast")
  public int realmGet$can_post_topic() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.can_post_topicIndex);
  }

  /**
   * The int widens to long for setLong without loss, so every int from -2147483648 to 2147483647
   * comes back through the getter unchanged.
   */
  public void realmSet$can_post_topic(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.can_post_topicIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.can_post_topicIndex, value);
  }

  /**
   * toString reads can_store_mat through this getter after its own isValid check, printing
   * {can_store_mat:3} for a stored 3.
   */
  @SuppressWarnings("cast")
  public int realmGet$can_store_mat() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.can_store_matIndex);
  }

  /**
   * With acceptDefaultValue true during construction, a value such as 2 goes to the row with the
   * default flag set; with it false the same call does nothing. Once construction is finished, the
   * value is written after checkIfValid.
   */
  public void realmSet$can_store_mat(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.can_store_matIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.can_store_matIndex, value);
  }

  /**
   * capacity is the fifth name in FIELD_NAMES. Its index was looked up by name once, when the
   * column info was built, not on each read.
   */
  @SuppressWarnings("cast")
  public int realmGet$capacity() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.capacityIndex);
  }

  /**
   * The streaming JSON reader calls realmSet$capacity on a plain DefaultClassObj, so that call
   * never reaches this proxy method; the JSONObject reader's call does.
   */
  public void realmSet$capacity(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.capacityIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.capacityIndex, value);
  }

  /**
   * subject_capacity follows the same pattern. createDetachedCopy reads it here and stores the int
   * on the plain copy.
   */
  @SuppressWarnings("cast")
  public int realmGet$subject_capacity() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.subject_capacityIndex);
  }

  /**
   * Setting subject_capacity to the value it already holds still performs a write; nothing
   * compares the new value with the current cell.
   */
  public void realmSet$subject_capacity(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.subject_capacityIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.subject_capacityIndex, value);
  }

  /**
   * typ is the last of the seven int columns. insert writes it with nativeSetLong, using the same
   * columnInfo index this getter reads.
   */
  @SuppressWarnings("cast")
  public int realmGet$typ() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.typIndex);
  }

  /**
   * A typ written during construction with acceptDefaultValue true goes through Table.setLong with
   * the index of the proxy's own row, so it lands in the row this proxy was injected with.
   */
  public void realmSet$typ(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.typIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.typIndex, value);
  }

  /**
   * class_name is a nullable STRING, so the getter may return null; toString tests for null before
   * appending. The cast to String only restates getString's return type.
   */
  public String realmGet$class_name() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.class_nameIndex);
  }

  /**
   * Strings need a split that the int setters lack: a null value clears the cell with setNull, and
   * anything else is stored with setString. The construction path and the checked path make the
   * same split.
   */
  public void realmSet$class_name(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // A null set during construction is still written, as a null carrying the default flag,
      // whenever default values are accepted.
      if (value == null) {
        row.getTable().setNull(columnInfo.class_nameIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.class_nameIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.class_nameIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.class_nameIndex, value);
  }

  /**
   * user_id is nullable text; an empty string and null are distinct stored states, and the getter
   * returns whichever the cell holds.
   */
  public String realmGet$user_id() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_idIndex);
  }

  /**
   * A null user_id takes the setNull branch, which the JSON readers reach on an explicit JSON
   * null. A missing key never calls this setter at all.
   */
  public void realmSet$user_id(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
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

  /**
   * Create_By is read by this exact, case-sensitive name from the schema, and the JSON readers
   * also match the key Create_By only with that capitalisation.
   */
  public String realmGet$Create_By() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Create_ByIndex);
  }

  /**
   * Same null split as class_name. The construction branch skips the realm check and writes
   * through the row that the context supplied.
   */
  public void realmSet$Create_By(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.Create_ByIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.Create_ByIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.Create_ByIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.Create_ByIndex, value);
  }

  /**
   * user_status is stored as text, not as a number or enum; no value check happens on read.
   */
  public String realmGet$user_status() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_statusIndex);
  }

  /**
   * copy passes the source's user_status straight into this setter, so a null source value becomes
   * a null cell through setNull.
   */
  public void realmSet$user_status(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.user_statusIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.user_statusIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.user_statusIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.user_statusIndex, value);
  }

  /**
   * Profile_pic is read by its case-sensitive name; the getter returns the stored text or null.
   */
  public String realmGet$Profile_pic() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Profile_picIndex);
  }

  /**
   * During construction with acceptDefaultValue false, both a null and a non-null Profile_pic are
   * ignored, because the flag is tested before the null split.
   */
  public void realmSet$Profile_pic(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.Profile_picIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.Profile_picIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.Profile_picIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.Profile_picIndex, value);
  }

  /**
   * create_on is kept as plain text. Nothing here parses or validates a date format, so any string
   * is returned exactly as stored.
   */
  public String realmGet$create_on() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.create_onIndex);
  }

  /**
   * Any string is accepted, including one that is not a date; insert and insertOrUpdate also write
   * it with nativeSetString unchecked.
   */
  public void realmSet$create_on(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.create_onIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.create_onIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.create_onIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.create_onIndex, value);
  }

  /**
   * last_update is plain text like create_on, returned as stored or as null.
   */
  public String realmGet$last_update() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.last_updateIndex);
  }

  /**
   * A write here does not change create_on or any other column; each setter touches only its own
   * index.
   */
  public void realmSet$last_update(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.last_updateIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.last_updateIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.last_updateIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.last_updateIndex, value);
  }

  /**
   * verified is a nullable STRING, not a boolean, so callers get text or null; null and an empty
   * string are different stored values.
   */
  public String realmGet$verified() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.verifiedIndex);
  }

  /**
   * Any text is accepted for verified; there is no mapping to true or false on write.
   */
  public void realmSet$verified(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.verifiedIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.verifiedIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.verifiedIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.verifiedIndex, value);
  }

  /**
   * is_active is also stored as nullable text, unlike is_admin and is_premium, which are required
   * booleans; the getter returns the string as stored.
   */
  public String realmGet$is_active() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.is_activeIndex);
  }

  /**
   * A JSON boolean true sent for is_active reaches the row as the text "true" through
   * JSONObject.getString, while the streaming reader's nextString throws on a boolean token.
   */
  public void realmSet$is_active(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.is_activeIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.is_activeIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.is_activeIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.is_activeIndex, value);
  }

  /**
   * stores is a single text cell. Any list structure inside the string is left to callers; nothing
   * here splits or joins it.
   */
  public String realmGet$stores() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.storesIndex);
  }

  /**
   * A null stores value clears the cell here. insert, by contrast, skips a null string entirely,
   * and insertOrUpdate writes the null explicitly.
   */
  public void realmSet$stores(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.storesIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.storesIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.storesIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.storesIndex, value);
  }

  /**
   * tests is one nullable text cell, read by its index in columnInfo.
   */
  public String realmGet$tests() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.testsIndex);
  }

  /**
   * Writes tests through the same construction-or-checked split as the other string setters.
   */
  public void realmSet$tests(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.testsIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.testsIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.testsIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.testsIndex, value);
  }

  /**
   * members is one nullable text cell. members_ios is a separate column and is not derived from
   * it.
   */
  public String realmGet$members() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.membersIndex);
  }

  /**
   * Setting members does not touch members_ios; every copy and insert path writes the two
   * independently.
   */
  public void realmSet$members(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.membersIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.membersIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.membersIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.membersIndex, value);
  }

  /**
   * members_ios is the twentieth name in FIELD_NAMES and is read like any other nullable string.
   */
  public String realmGet$members_ios() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.members_iosIndex);
  }

  /**
   * A null members_ios takes the setNull branch in both the construction path and the checked
   * path.
   */
  public void realmSet$members_ios(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.members_iosIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.members_iosIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.members_iosIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.members_iosIndex, value);
  }

  /**
   * paid_materials is a nullable text cell; no numeric parsing happens here, even if the text
   * holds a number.
   */
  public String realmGet$paid_materials() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.paid_materialsIndex);
  }

  /**
   * The streaming reader can fill paid_materials from an unquoted JSON number, because nextString
   * returns its text form, so such a value is stored in this column as a string.
   */
  public void realmSet$paid_materials(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.paid_materialsIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.paid_materialsIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.paid_materialsIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.paid_materialsIndex, value);
  }

  /**
   * free_materials is independent of paid_materials; each has its own index and its own cell.
   */
  public String realmGet$free_materials() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.free_materialsIndex);
  }

  /**
   * Same write split as paid_materials; copy sets the two one after the other.
   */
  public void realmSet$free_materials(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.free_materialsIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.free_materialsIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.free_materialsIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.free_materialsIndex, value);
  }

  /**
   * is_joined is text, not a boolean, so callers must compare strings, and a null cell reads as
   * null.
   */
  public String realmGet$is_joined() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.is_joinedIndex);
  }

  /**
   * There is no boolean conversion on write: "1", "true" and "yes" are stored as three different
   * strings.
   */
  public void realmSet$is_joined(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.is_joinedIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.is_joinedIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.is_joinedIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.is_joinedIndex, value);
  }

  /**
   * can_test is another boolean-like name held as nullable text.
   */
  public String realmGet$can_test() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.can_testIndex);
  }

  /**
   * Writes can_test; an empty string is stored as empty, not as null.
   */
  public void realmSet$can_test(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.can_testIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.can_testIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.can_testIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.can_testIndex, value);
  }

  /**
   * is_default is nullable text; the getter's cast to String only restates getString's return
   * type.
   */
  public String realmGet$is_default() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.is_defaultIndex);
  }

  /**
   * A null is_default clears the cell. Under construction with default values accepted, that clear
   * also carries the default flag true.
   */
  public void realmSet$is_default(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.is_defaultIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.is_defaultIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.is_defaultIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.is_defaultIndex, value);
  }

  /**
   * class_teachers is one text cell, and any list it encodes is opaque to this class.
   */
  public String realmGet$class_teachers() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.class_teachersIndex);
  }

  /**
   * Writes class_teachers, which is independent of class_teacher_rights; that property has its own
   * column.
   */
  public void realmSet$class_teachers(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.class_teachersIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.class_teachersIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.class_teachersIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.class_teachersIndex, value);
  }

  /**
   * description is nullable text, and this class enforces no length limit on it.
   */
  public String realmGet$description() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
  }

  /**
   * A long description is passed whole to setString; nothing here trims or truncates it.
   */
  public void realmSet$description(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
  }

  /**
   * color_code is stored as text; its format is not checked on read.
   */
  public String realmGet$color_code() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.color_codeIndex);
  }

  /**
   * Any string is accepted for color_code on write.
   */
  public void realmSet$color_code(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.color_codeIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.color_codeIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.color_codeIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.color_codeIndex, value);
  }

  /**
   * class_teacher_rights is nullable text, read by its own index.
   */
  public String realmGet$class_teacher_rights() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.class_teacher_rightsIndex);
  }

  /**
   * Writes class_teacher_rights through the same construction-or-checked split as the other string
   * setters.
   */
  public void realmSet$class_teacher_rights(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.class_teacher_rightsIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.class_teacher_rightsIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.class_teacher_rightsIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.class_teacher_rightsIndex, value);
  }

  /**
   * subject_teacher_rights is the last string column and the thirtieth name in FIELD_NAMES.
   */
  public String realmGet$subject_teacher_rights() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subject_teacher_rightsIndex);
  }

  /**
   * After this setter, copy and createDetachedCopy move on to the five boolean columns.
   */
  public void realmSet$subject_teacher_rights(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.subject_teacher_rightsIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.subject_teacher_rightsIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.subject_teacher_rightsIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.subject_teacher_rightsIndex, value);
  }

  /**
   * is_admin is a required BOOLEAN, so getBoolean always has a value and the boolean cast changes
   * nothing.
   */
  @SuppressWarnings("cast")
  public boolean realmGet$is_admin() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_adminIndex);
  }

  /**
   * Boolean setters have no null branch because the parameter is a primitive. The construction
   * path writes through Table.setBoolean with the default flag true.
   */
  public void realmSet$is_admin(boolean value) {
    if (proxyState.isUnderConstruction()) {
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

  /**
   * is_premium reads as true or false; required booleans have no null state.
   */
  @SuppressWarnings("cast")
  public boolean realmGet$is_premium() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_premiumIndex);
  }

  /**
   * During construction with acceptDefaultValue false, setting is_premium to true is dropped, and
   * the row keeps its stored value.
   */
  public void realmSet$is_premium(boolean value) {
    if (proxyState.isUnderConstruction()) {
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

  /**
   * can_display_discussion is one of the five required booleans that toString prints as true or
   * false.
   */
  @SuppressWarnings("cast")
  public boolean realmGet$can_display_discussion() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.can_display_discussionIndex);
  }

  /**
   * The JSONObject reader writes this value from getBoolean, which accepts true or false and the
   * strings "true" or "false" in any case.
   */
  public void realmSet$can_display_discussion(boolean value) {
    if (proxyState.isUnderConstruction()) {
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

  /**
   * can_display_quiz reads the stored flag after checkIfValid.
   */
  @SuppressWarnings("cast")
  public boolean realmGet$can_display_quiz() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.can_display_quizIndex);
  }

  /**
   * Same split as the other boolean setters. A JSON null for this key is rejected before this
   * method is reached.
   */
  public void realmSet$can_display_quiz(boolean value) {
    if (proxyState.isUnderConstruction()) {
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
   * can_display_library is the last property, the thirty-fifth name in FIELD_NAMES.
   */
  @SuppressWarnings("cast")
  public boolean realmGet$can_display_library() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.can_display_libraryIndex);
  }

  /**
   * This is the last setter that copy and createDetachedCopy call, so once it returns every column
   * of the target has been set.
   */
  public void realmSet$can_display_library(boolean value) {
    if (proxyState.isUnderConstruction()) {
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

  /**
   * Describes the table expected for DefaultClassObj: the builder gets the class name and the
   * counts 35 and 0, and 35 properties are added. The last argument is true for each int and
   * boolean and false for each string. That split matches the setters, where only strings have a
   * null branch, and the JSON readers, which throw on null for ints and booleans but store null
   * for strings.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DefaultClassObj", 35, 0);
    builder.addPersistedProperty("class_id", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("active_discussion", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("can_post_topic", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("can_store_mat", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("capacity", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("subject_capacity", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("typ", RealmFieldType.INTEGER, false, false, true);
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
    builder.addPersistedProperty("is_admin", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("is_premium", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("can_display_discussion", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("can_display_quiz", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("can_display_library", RealmFieldType.BOOLEAN, false, false, true);
    return builder.build();
  }

  /**
   * @return the expected {@link OsObjectSchemaInfo}.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    // Returns the single instance built when the class loaded; every call gets the same object.
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds a new column info on each call. Its constructor looks up the entry named
   * DefaultClassObj in schemaInfo and reads each index from it.
   */
  public static DefaultClassObjColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new DefaultClassObjColumnInfo(schemaInfo);
  }

  /**
   * Returns the shared read-only name list; add or remove on it throws
   * UnsupportedOperationException.
   */
  public static List<String> getFieldNames() {
    return FIELD_NAMES;
  }

  /**
   * Creates a managed row first, then copies the keys present in json onto it through the proxy
   * setters. A missing key leaves the new row's value as created. A JSON null for any of the seven
   * int or five boolean keys throws IllegalArgumentException, and by then the row already exists
   * and earlier keys have been written. The true passed to createObjectInternal differs from the
   * false used in copy.
   */
  @SuppressWarnings("cast")
  public static DefaultClassObj createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // An empty list: no field is excluded when the object is created.
    final List<String> excludeFields = Collections.<String> emptyList();
    // From here obj is managed and its construction is finished, so every realmSet$ below takes
    // the checked branch and writes straight to the row.
    DefaultClassObj obj = realm.createObjectInternal(DefaultClassObj.class, true, excludeFields);
    final DefaultClassObjRealmProxyInterface objProxy = (DefaultClassObjRealmProxyInterface) obj;
    // has() comes before isNull(): an absent class_id is skipped, while an explicit null is
    // rejected because the int column is required.
    if (json.has("class_id")) {
      if (json.isNull("class_id")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'class_id' to null.");
      } else {
        // getInt coerces: a JSON 3.9 becomes 3 and the string "7" becomes 7; text that is not a
        // number throws JSONException.
        objProxy.realmSet$class_id((int) json.getInt("class_id"));
      }
    }
    // Each key is handled on its own, so the order of keys inside json has no effect on the
    // result.
    if (json.has("active_discussion")) {
      if (json.isNull("active_discussion")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'active_discussion' to null.");
      } else {
        objProxy.realmSet$active_discussion((int) json.getInt("active_discussion"));
      }
    }
    if (json.has("can_post_topic")) {
      if (json.isNull("can_post_topic")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'can_post_topic' to null.");
      } else {
        objProxy.realmSet$can_post_topic((int) json.getInt("can_post_topic"));
      }
    }
    if (json.has("can_store_mat")) {
      if (json.isNull("can_store_mat")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'can_store_mat' to null.");
      } else {
        objProxy.realmSet$can_store_mat((int) json.getInt("can_store_mat"));
      }
    }
    if (json.has("capacity")) {
      if (json.isNull("capacity")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'capacity' to null.");
      } else {
        objProxy.realmSet$capacity((int) json.getInt("capacity"));
      }
    }
    if (json.has("subject_capacity")) {
      if (json.isNull("subject_capacity")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'subject_capacity' to null.");
      } else {
        objProxy.realmSet$subject_capacity((int) json.getInt("subject_capacity"));
      }
    }
    if (json.has("typ")) {
      if (json.isNull("typ")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'typ' to null.");
      } else {
        objProxy.realmSet$typ((int) json.getInt("typ"));
      }
    }
    // For nullable string columns, an explicit JSON null clears the cell instead of throwing.
    if (json.has("class_name")) {
      if (json.isNull("class_name")) {
        objProxy.realmSet$class_name(null);
      } else {
        // getString converts non-string values to text, so a JSON number 12 is stored as "12" and
        // a JSON true as "true".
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
    // Booleans, like ints, are required, so a JSON null for is_admin throws after all the string
    // keys have already been written.
    if (json.has("is_admin")) {
      if (json.isNull("is_admin")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'is_admin' to null.");
      } else {
        // getBoolean accepts a JSON boolean or the strings "true" and "false" in any case;
        // anything else throws JSONException.
        objProxy.realmSet$is_admin((boolean) json.getBoolean("is_admin"));
      }
    }
    if (json.has("is_premium")) {
      if (json.isNull("is_premium")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'is_premium' to null.");
      } else {
        objProxy.realmSet$is_premium((boolean) json.getBoolean("is_premium"));
      }
    }
    if (json.has("can_display_discussion")) {
      if (json.isNull("can_display_discussion")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'can_display_discussion' to null.");
      } else {
        objProxy.realmSet$can_display_discussion((boolean) json.getBoolean("can_display_discussion"));
      }
    }
    if (json.has("can_display_quiz")) {
      if (json.isNull("can_display_quiz")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'can_display_quiz' to null.");
      } else {
        objProxy.realmSet$can_display_quiz((boolean) json.getBoolean("can_display_quiz"));
      }
    }
    if (json.has("can_display_library")) {
      if (json.isNull("can_display_library")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'can_display_library' to null.");
      } else {
        objProxy.realmSet$can_display_library((boolean) json.getBoolean("can_display_library"));
      }
    }
    // Returns the managed object. Nothing here commits, so the row belongs to whatever write
    // transaction the caller holds.
    return obj;
  }

  /**
   * Reads one JSON object from the stream into a plain DefaultClassObj and only then calls
   * copyToRealm, so a parse error or a rejected null leaves no row from this call, unlike the
   * JSONObject path. Keys match by exact, case-sensitive name. A key repeated in the stream ends
   * with its last value, since each match calls the setter again.
   */
  @SuppressWarnings("cast")
  public static DefaultClassObj createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // A plain object outside any realm, so the realmSet$ calls below store values on it instead of
    // writing to a row.
    DefaultClassObj obj = new DefaultClassObj();
    final DefaultClassObjRealmProxyInterface objProxy = (DefaultClassObjRealmProxyInterface) obj;
    // beginObject requires the reader to be positioned at this object's opening brace; any other
    // token throws.
    reader.beginObject();
    // Each pass consumes one name and its value, so the loop ends exactly at the closing brace of
    // this object.
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("class_id")) {
        // skipValue consumes the null before the throw, so a caller that catches the exception
        // finds the reader already past this value.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'class_id' to null.");
        } else {
          // nextInt accepts a number or numeric string that fits an int exactly; 2.5 throws
          // NumberFormatException.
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
        // For a string column, a null token is consumed and stored as null.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$class_name(null);
        } else {
          // nextString also returns numbers as text, so an unquoted 42 is stored as "42"; a
          // boolean or object token throws IllegalStateException.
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
        // As with the ints, a null for a required boolean is consumed and then rejected, with the
        // field name in the message.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'is_admin' to null.");
        } else {
          // nextBoolean needs a literal true or false token; a quoted "true" throws
          // IllegalStateException, unlike the JSONObject path.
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
      } else if (name.equals("can_display_quiz")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'can_display_quiz' to null.");
        } else {
          objProxy.realmSet$can_display_quiz((boolean) reader.nextBoolean());
        }
      } else if (name.equals("can_display_library")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'can_display_library' to null.");
        } else {
          objProxy.realmSet$can_display_library((boolean) reader.nextBoolean());
        }
      } else {
        // Names with no matching property are skipped together with their value, including nested
        // objects and arrays.
        reader.skipValue();
      }
    }
    // Consumes this object's closing brace, so an enclosing parse can continue with the next
    // token.
    reader.endObject();
    // copyToRealm makes a managed copy and returns it; the local obj stays a plain object.
    return realm.copyToRealm(obj);
  }

  /**
   * Returns object itself when it is already managed by a realm at the same path on the same
   * thread. It throws when the object's realm belongs to another thread, and otherwise returns the
   * entry cached for it or a fresh copy made by copy. The thread check comes before the path
   * check, so an object from another thread is rejected even when both realms share a file.
   */
  public static DefaultClassObj copyOrUpdate(Realm realm, DefaultClassObj object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // A proxy whose state carries no realm skips both checks and is copied like a plain object.
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm realm1 = proxy.realmGet$proxyState().getRealm$realm();
        if (realm1.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        // Same file means the object is already stored there, so it is returned without copying.
        // An object from a different file on the same thread falls through and gets a new row in
        // this realm.
        if (realm1.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // cache maps each source object to the proxy made for it during this operation, so an object
    // met twice returns the first copy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (DefaultClassObj) cachedRealmObject;
    } else {
      return copy(realm, object, update, cache);
    }
  }

  /**
   * Creates a new managed row and copies all 35 properties into it through the accessors. The new
   * proxy is registered in cache before any value is copied. If cache already holds an entry for
   * newObject, that entry is returned unchanged.
   */
  public static DefaultClassObj copy(Realm realm, DefaultClassObj newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // Checked here too because copy is public and can be reached without copyOrUpdate's lookup.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (DefaultClassObj) cachedRealmObject;
    }

    // false here, versus true in the JSONObject path; the empty list excludes no field.
    DefaultClassObj realmObject = realm.createObjectInternal(DefaultClassObj.class, false, Collections.<String>emptyList());
    // Stored before the values are copied, so a lookup of this source during the same operation
    // finds the row already made.
    cache.put(newObject, (RealmObjectProxy) realmObject);

    // The source is read through the same accessor interface whether it is a plain object or a
    // proxy of another file; a proxy source checks its own realm on each read.
    DefaultClassObjRealmProxyInterface realmObjectSource = (DefaultClassObjRealmProxyInterface) newObject;
    DefaultClassObjRealmProxyInterface realmObjectCopy = (DefaultClassObjRealmProxyInterface) realmObject;

    // Each property is copied independently, so the order of these 35 calls does not change the
    // result.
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
    realmObjectCopy.realmSet$can_display_quiz(realmObjectSource.realmGet$can_display_quiz());
    realmObjectCopy.realmSet$can_display_library(realmObjectSource.realmGet$can_display_library());
    // Returns the new managed proxy, not newObject, which is left untouched.
    return realmObject;
  }

  /**
   * Writes object into a new row with native table setters and returns that row's index. An object
   * already managed by a realm at this path returns its existing index, and nothing is written.
   * This single-object form puts the new index into cache but does not look cache up on entry.
   */
  public static long insert(Realm realm, DefaultClassObj object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // Only the realm path is compared; an object that matches is treated as already stored.
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    // Looked up on each call here; the batch form does this once for all its objects.
    Table table = realm.getTable(DefaultClassObj.class);
    // The native pointer is fetched once and reused by every setter below, instead of going
    // through Row objects.
    long tableNativePtr = table.getNativePtr();
    // Indices come from the realm's schema rather than from object, which may be a plain instance
    // with no column info of its own.
    DefaultClassObjColumnInfo columnInfo = (DefaultClassObjColumnInfo) realm.getSchema().getColumnInfo(DefaultClassObj.class);
    // OsObject.createRow adds one row and returns its index; the setters below fill it.
    long rowIndex = OsObject.createRow(table);
    // Recorded in cache before any value is written, so the mapping already exists if a later
    // getter throws.
    cache.put(object, rowIndex);
    // The last argument false marks these as ordinary writes, unlike the true that the proxy
    // setters pass while under construction.
    Table.nativeSetLong(tableNativePtr, columnInfo.class_idIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$class_id(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.active_discussionIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$active_discussion(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.can_post_topicIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$can_post_topic(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.can_store_matIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$can_store_mat(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.capacityIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$capacity(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.subject_capacityIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$subject_capacity(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.typIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$typ(), false);
    // A null string is not written at all here, leaving the cell as the new row was created;
    // insertOrUpdate writes an explicit null instead.
    String realmGet$class_name = ((DefaultClassObjRealmProxyInterface) object).realmGet$class_name();
    if (realmGet$class_name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.class_nameIndex, rowIndex, realmGet$class_name, false);
    }
    String realmGet$user_id = ((DefaultClassObjRealmProxyInterface) object).realmGet$user_id();
    if (realmGet$user_id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
    }
    String realmGet$Create_By = ((DefaultClassObjRealmProxyInterface) object).realmGet$Create_By();
    if (realmGet$Create_By != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Create_ByIndex, rowIndex, realmGet$Create_By, false);
    }
    String realmGet$user_status = ((DefaultClassObjRealmProxyInterface) object).realmGet$user_status();
    if (realmGet$user_status != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.user_statusIndex, rowIndex, realmGet$user_status, false);
    }
    String realmGet$Profile_pic = ((DefaultClassObjRealmProxyInterface) object).realmGet$Profile_pic();
    if (realmGet$Profile_pic != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Profile_picIndex, rowIndex, realmGet$Profile_pic, false);
    }
    String realmGet$create_on = ((DefaultClassObjRealmProxyInterface) object).realmGet$create_on();
    if (realmGet$create_on != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.create_onIndex, rowIndex, realmGet$create_on, false);
    }
    String realmGet$last_update = ((DefaultClassObjRealmProxyInterface) object).realmGet$last_update();
    if (realmGet$last_update != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.last_updateIndex, rowIndex, realmGet$last_update, false);
    }
    String realmGet$verified = ((DefaultClassObjRealmProxyInterface) object).realmGet$verified();
    if (realmGet$verified != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.verifiedIndex, rowIndex, realmGet$verified, false);
    }
    String realmGet$is_active = ((DefaultClassObjRealmProxyInterface) object).realmGet$is_active();
    if (realmGet$is_active != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.is_activeIndex, rowIndex, realmGet$is_active, false);
    }
    String realmGet$stores = ((DefaultClassObjRealmProxyInterface) object).realmGet$stores();
    if (realmGet$stores != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.storesIndex, rowIndex, realmGet$stores, false);
    }
    String realmGet$tests = ((DefaultClassObjRealmProxyInterface) object).realmGet$tests();
    if (realmGet$tests != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.testsIndex, rowIndex, realmGet$tests, false);
    }
    String realmGet$members = ((DefaultClassObjRealmProxyInterface) object).realmGet$members();
    if (realmGet$members != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.membersIndex, rowIndex, realmGet$members, false);
    }
    String realmGet$members_ios = ((DefaultClassObjRealmProxyInterface) object).realmGet$members_ios();
    if (realmGet$members_ios != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.members_iosIndex, rowIndex, realmGet$members_ios, false);
    }
    String realmGet$paid_materials = ((DefaultClassObjRealmProxyInterface) object).realmGet$paid_materials();
    if (realmGet$paid_materials != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.paid_materialsIndex, rowIndex, realmGet$paid_materials, false);
    }
    String realmGet$free_materials = ((DefaultClassObjRealmProxyInterface) object).realmGet$free_materials();
    if (realmGet$free_materials != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.free_materialsIndex, rowIndex, realmGet$free_materials, false);
    }
    String realmGet$is_joined = ((DefaultClassObjRealmProxyInterface) object).realmGet$is_joined();
    if (realmGet$is_joined != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.is_joinedIndex, rowIndex, realmGet$is_joined, false);
    }
    String realmGet$can_test = ((DefaultClassObjRealmProxyInterface) object).realmGet$can_test();
    if (realmGet$can_test != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.can_testIndex, rowIndex, realmGet$can_test, false);
    }
    String realmGet$is_default = ((DefaultClassObjRealmProxyInterface) object).realmGet$is_default();
    if (realmGet$is_default != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.is_defaultIndex, rowIndex, realmGet$is_default, false);
    }
    String realmGet$class_teachers = ((DefaultClassObjRealmProxyInterface) object).realmGet$class_teachers();
    if (realmGet$class_teachers != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.class_teachersIndex, rowIndex, realmGet$class_teachers, false);
    }
    String realmGet$description = ((DefaultClassObjRealmProxyInterface) object).realmGet$description();
    if (realmGet$description != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
    }
    String realmGet$color_code = ((DefaultClassObjRealmProxyInterface) object).realmGet$color_code();
    if (realmGet$color_code != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.color_codeIndex, rowIndex, realmGet$color_code, false);
    }
    String realmGet$class_teacher_rights = ((DefaultClassObjRealmProxyInterface) object).realmGet$class_teacher_rights();
    if (realmGet$class_teacher_rights != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.class_teacher_rightsIndex, rowIndex, realmGet$class_teacher_rights, false);
    }
    String realmGet$subject_teacher_rights = ((DefaultClassObjRealmProxyInterface) object).realmGet$subject_teacher_rights();
    if (realmGet$subject_teacher_rights != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.subject_teacher_rightsIndex, rowIndex, realmGet$subject_teacher_rights, false);
    }
    // Booleans, like ints, come from primitive getters and are always written.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_adminIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$is_admin(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_premiumIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$is_premium(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.can_display_discussionIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$can_display_discussion(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.can_display_quizIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$can_display_quiz(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.can_display_libraryIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$can_display_library(), false);
    // The returned index equals the value stored in cache for object.
    return rowIndex;
  }

  /**
   * Batch form of insert. The table, native pointer and column info are fetched once. Each object
   * is then skipped if cache already holds it, mapped to its existing row if a realm at this path
   * manages it, or else written to a new row exactly like the single form. Every element must be a
   * DefaultClassObj, or the cast throws partway through, with earlier rows already written.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    // Fetched once before the loop and shared by every object in the iterator.
    Table table = realm.getTable(DefaultClassObj.class);
    long tableNativePtr = table.getNativePtr();
    DefaultClassObjColumnInfo columnInfo = (DefaultClassObjColumnInfo) realm.getSchema().getColumnInfo(DefaultClassObj.class);
    DefaultClassObj object = null;
    while (objects.hasNext()) {
      object = (DefaultClassObj) objects.next();
      // An object that appears twice in the iterator, or that an earlier call sharing this cache
      // already stored, gets no second row.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // An already-stored object still gets a cache entry, so a later duplicate hits the check
          // above.
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
      }
      // From here each object is written like the single insert: ints and booleans always, strings
      // only when not null.
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.class_idIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$class_id(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.active_discussionIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$active_discussion(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.can_post_topicIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$can_post_topic(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.can_store_matIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$can_store_mat(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.capacityIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$capacity(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.subject_capacityIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$subject_capacity(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.typIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$typ(), false);
      String realmGet$class_name = ((DefaultClassObjRealmProxyInterface) object).realmGet$class_name();
      if (realmGet$class_name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.class_nameIndex, rowIndex, realmGet$class_name, false);
      }
      String realmGet$user_id = ((DefaultClassObjRealmProxyInterface) object).realmGet$user_id();
      if (realmGet$user_id != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
      }
      String realmGet$Create_By = ((DefaultClassObjRealmProxyInterface) object).realmGet$Create_By();
      if (realmGet$Create_By != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Create_ByIndex, rowIndex, realmGet$Create_By, false);
      }
      String realmGet$user_status = ((DefaultClassObjRealmProxyInterface) object).realmGet$user_status();
      if (realmGet$user_status != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.user_statusIndex, rowIndex, realmGet$user_status, false);
      }
      String realmGet$Profile_pic = ((DefaultClassObjRealmProxyInterface) object).realmGet$Profile_pic();
      if (realmGet$Profile_pic != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Profile_picIndex, rowIndex, realmGet$Profile_pic, false);
      }
      String realmGet$create_on = ((DefaultClassObjRealmProxyInterface) object).realmGet$create_on();
      if (realmGet$create_on != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.create_onIndex, rowIndex, realmGet$create_on, false);
      }
      String realmGet$last_update = ((DefaultClassObjRealmProxyInterface) object).realmGet$last_update();
      if (realmGet$last_update != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.last_updateIndex, rowIndex, realmGet$last_update, false);
      }
      String realmGet$verified = ((DefaultClassObjRealmProxyInterface) object).realmGet$verified();
      if (realmGet$verified != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.verifiedIndex, rowIndex, realmGet$verified, false);
      }
      String realmGet$is_active = ((DefaultClassObjRealmProxyInterface) object).realmGet$is_active();
      if (realmGet$is_active != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.is_activeIndex, rowIndex, realmGet$is_active, false);
      }
      String realmGet$stores = ((DefaultClassObjRealmProxyInterface) object).realmGet$stores();
      if (realmGet$stores != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.storesIndex, rowIndex, realmGet$stores, false);
      }
      String realmGet$tests = ((DefaultClassObjRealmProxyInterface) object).realmGet$tests();
      if (realmGet$tests != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.testsIndex, rowIndex, realmGet$tests, false);
      }
      String realmGet$members = ((DefaultClassObjRealmProxyInterface) object).realmGet$members();
      if (realmGet$members != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.membersIndex, rowIndex, realmGet$members, false);
      }
      String realmGet$members_ios = ((DefaultClassObjRealmProxyInterface) object).realmGet$members_ios();
      if (realmGet$members_ios != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.members_iosIndex, rowIndex, realmGet$members_ios, false);
      }
      String realmGet$paid_materials = ((DefaultClassObjRealmProxyInterface) object).realmGet$paid_materials();
      if (realmGet$paid_materials != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.paid_materialsIndex, rowIndex, realmGet$paid_materials, false);
      }
      String realmGet$free_materials = ((DefaultClassObjRealmProxyInterface) object).realmGet$free_materials();
      if (realmGet$free_materials != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.free_materialsIndex, rowIndex, realmGet$free_materials, false);
      }
      String realmGet$is_joined = ((DefaultClassObjRealmProxyInterface) object).realmGet$is_joined();
      if (realmGet$is_joined != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.is_joinedIndex, rowIndex, realmGet$is_joined, false);
      }
      String realmGet$can_test = ((DefaultClassObjRealmProxyInterface) object).realmGet$can_test();
      if (realmGet$can_test != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.can_testIndex, rowIndex, realmGet$can_test, false);
      }
      String realmGet$is_default = ((DefaultClassObjRealmProxyInterface) object).realmGet$is_default();
      if (realmGet$is_default != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.is_defaultIndex, rowIndex, realmGet$is_default, false);
      }
      String realmGet$class_teachers = ((DefaultClassObjRealmProxyInterface) object).realmGet$class_teachers();
      if (realmGet$class_teachers != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.class_teachersIndex, rowIndex, realmGet$class_teachers, false);
      }
      String realmGet$description = ((DefaultClassObjRealmProxyInterface) object).realmGet$description();
      if (realmGet$description != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
      }
      String realmGet$color_code = ((DefaultClassObjRealmProxyInterface) object).realmGet$color_code();
      if (realmGet$color_code != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.color_codeIndex, rowIndex, realmGet$color_code, false);
      }
      String realmGet$class_teacher_rights = ((DefaultClassObjRealmProxyInterface) object).realmGet$class_teacher_rights();
      if (realmGet$class_teacher_rights != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.class_teacher_rightsIndex, rowIndex, realmGet$class_teacher_rights, false);
      }
      String realmGet$subject_teacher_rights = ((DefaultClassObjRealmProxyInterface) object).realmGet$subject_teacher_rights();
      if (realmGet$subject_teacher_rights != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.subject_teacher_rightsIndex, rowIndex, realmGet$subject_teacher_rights, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.is_adminIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$is_admin(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.is_premiumIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$is_premium(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.can_display_discussionIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$can_display_discussion(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.can_display_quizIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$can_display_quiz(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.can_display_libraryIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$can_display_library(), false);
    }
  }

  /**
   * Same flow as the single insert, except that each null string gets an explicit nativeSetNull,
   * so all 35 cells of the new row are written. A new row is created for every object that a realm
   * at this path does not already manage; no existing row is searched for.
   */
  public static long insertOrUpdate(Realm realm, DefaultClassObj object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(DefaultClassObj.class);
    long tableNativePtr = table.getNativePtr();
    DefaultClassObjColumnInfo columnInfo = (DefaultClassObjColumnInfo) realm.getSchema().getColumnInfo(DefaultClassObj.class);
    // Created unconditionally once the same-path check fails; no lookup by any column value
    // happens before it.
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.class_idIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$class_id(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.active_discussionIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$active_discussion(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.can_post_topicIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$can_post_topic(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.can_store_matIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$can_store_mat(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.capacityIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$capacity(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.subject_capacityIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$subject_capacity(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.typIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$typ(), false);
    String realmGet$class_name = ((DefaultClassObjRealmProxyInterface) object).realmGet$class_name();
    if (realmGet$class_name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.class_nameIndex, rowIndex, realmGet$class_name, false);
    } else {
      // The explicit null is the one difference from insert: all 23 string columns are written on
      // this path.
      Table.nativeSetNull(tableNativePtr, columnInfo.class_nameIndex, rowIndex, false);
    }
    String realmGet$user_id = ((DefaultClassObjRealmProxyInterface) object).realmGet$user_id();
    if (realmGet$user_id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.user_idIndex, rowIndex, false);
    }
    String realmGet$Create_By = ((DefaultClassObjRealmProxyInterface) object).realmGet$Create_By();
    if (realmGet$Create_By != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Create_ByIndex, rowIndex, realmGet$Create_By, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.Create_ByIndex, rowIndex, false);
    }
    String realmGet$user_status = ((DefaultClassObjRealmProxyInterface) object).realmGet$user_status();
    if (realmGet$user_status != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.user_statusIndex, rowIndex, realmGet$user_status, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.user_statusIndex, rowIndex, false);
    }
    String realmGet$Profile_pic = ((DefaultClassObjRealmProxyInterface) object).realmGet$Profile_pic();
    if (realmGet$Profile_pic != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.Profile_picIndex, rowIndex, realmGet$Profile_pic, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.Profile_picIndex, rowIndex, false);
    }
    String realmGet$create_on = ((DefaultClassObjRealmProxyInterface) object).realmGet$create_on();
    if (realmGet$create_on != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.create_onIndex, rowIndex, realmGet$create_on, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.create_onIndex, rowIndex, false);
    }
    String realmGet$last_update = ((DefaultClassObjRealmProxyInterface) object).realmGet$last_update();
    if (realmGet$last_update != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.last_updateIndex, rowIndex, realmGet$last_update, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.last_updateIndex, rowIndex, false);
    }
    String realmGet$verified = ((DefaultClassObjRealmProxyInterface) object).realmGet$verified();
    if (realmGet$verified != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.verifiedIndex, rowIndex, realmGet$verified, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.verifiedIndex, rowIndex, false);
    }
    String realmGet$is_active = ((DefaultClassObjRealmProxyInterface) object).realmGet$is_active();
    if (realmGet$is_active != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.is_activeIndex, rowIndex, realmGet$is_active, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.is_activeIndex, rowIndex, false);
    }
    String realmGet$stores = ((DefaultClassObjRealmProxyInterface) object).realmGet$stores();
    if (realmGet$stores != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.storesIndex, rowIndex, realmGet$stores, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.storesIndex, rowIndex, false);
    }
    String realmGet$tests = ((DefaultClassObjRealmProxyInterface) object).realmGet$tests();
    if (realmGet$tests != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.testsIndex, rowIndex, realmGet$tests, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.testsIndex, rowIndex, false);
    }
    String realmGet$members = ((DefaultClassObjRealmProxyInterface) object).realmGet$members();
    if (realmGet$members != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.membersIndex, rowIndex, realmGet$members, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.membersIndex, rowIndex, false);
    }
    String realmGet$members_ios = ((DefaultClassObjRealmProxyInterface) object).realmGet$members_ios();
    if (realmGet$members_ios != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.members_iosIndex, rowIndex, realmGet$members_ios, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.members_iosIndex, rowIndex, false);
    }
    String realmGet$paid_materials = ((DefaultClassObjRealmProxyInterface) object).realmGet$paid_materials();
    if (realmGet$paid_materials != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.paid_materialsIndex, rowIndex, realmGet$paid_materials, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.paid_materialsIndex, rowIndex, false);
    }
    String realmGet$free_materials = ((DefaultClassObjRealmProxyInterface) object).realmGet$free_materials();
    if (realmGet$free_materials != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.free_materialsIndex, rowIndex, realmGet$free_materials, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.free_materialsIndex, rowIndex, false);
    }
    String realmGet$is_joined = ((DefaultClassObjRealmProxyInterface) object).realmGet$is_joined();
    if (realmGet$is_joined != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.is_joinedIndex, rowIndex, realmGet$is_joined, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.is_joinedIndex, rowIndex, false);
    }
    String realmGet$can_test = ((DefaultClassObjRealmProxyInterface) object).realmGet$can_test();
    if (realmGet$can_test != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.can_testIndex, rowIndex, realmGet$can_test, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.can_testIndex, rowIndex, false);
    }
    String realmGet$is_default = ((DefaultClassObjRealmProxyInterface) object).realmGet$is_default();
    if (realmGet$is_default != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.is_defaultIndex, rowIndex, realmGet$is_default, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.is_defaultIndex, rowIndex, false);
    }
    String realmGet$class_teachers = ((DefaultClassObjRealmProxyInterface) object).realmGet$class_teachers();
    if (realmGet$class_teachers != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.class_teachersIndex, rowIndex, realmGet$class_teachers, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.class_teachersIndex, rowIndex, false);
    }
    String realmGet$description = ((DefaultClassObjRealmProxyInterface) object).realmGet$description();
    if (realmGet$description != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
    }
    String realmGet$color_code = ((DefaultClassObjRealmProxyInterface) object).realmGet$color_code();
    if (realmGet$color_code != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.color_codeIndex, rowIndex, realmGet$color_code, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.color_codeIndex, rowIndex, false);
    }
    String realmGet$class_teacher_rights = ((DefaultClassObjRealmProxyInterface) object).realmGet$class_teacher_rights();
    if (realmGet$class_teacher_rights != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.class_teacher_rightsIndex, rowIndex, realmGet$class_teacher_rights, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.class_teacher_rightsIndex, rowIndex, false);
    }
    String realmGet$subject_teacher_rights = ((DefaultClassObjRealmProxyInterface) object).realmGet$subject_teacher_rights();
    if (realmGet$subject_teacher_rights != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.subject_teacher_rightsIndex, rowIndex, realmGet$subject_teacher_rights, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.subject_teacher_rightsIndex, rowIndex, false);
    }
    // The five booleans close the row; after them, every column has been written once.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_adminIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$is_admin(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_premiumIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$is_premium(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.can_display_discussionIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$can_display_discussion(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.can_display_quizIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$can_display_quiz(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.can_display_libraryIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$can_display_library(), false);
    // Returns the new row's index, the same value that was put into cache.
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate: the same cache and same-path skipping as the batch insert, with
   * the explicit null writes of the single insertOrUpdate.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    // Fetched once and shared by every object in the iterator.
    Table table = realm.getTable(DefaultClassObj.class);
    long tableNativePtr = table.getNativePtr();
    DefaultClassObjColumnInfo columnInfo = (DefaultClassObjColumnInfo) realm.getSchema().getColumnInfo(DefaultClassObj.class);
    DefaultClassObj object = null;
    while (objects.hasNext()) {
      object = (DefaultClassObj) objects.next();
      // Duplicates within the iterator, or objects already stored by an earlier call sharing
      // cache, are skipped.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        // An object already managed by a realm at this path keeps its row and just gets a cache
        // entry.
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
      }
      // Each remaining object gets a fresh row, filled in all 35 columns, explicit nulls included.
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.class_idIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$class_id(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.active_discussionIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$active_discussion(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.can_post_topicIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$can_post_topic(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.can_store_matIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$can_store_mat(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.capacityIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$capacity(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.subject_capacityIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$subject_capacity(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.typIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$typ(), false);
      // Same null handling as the single insertOrUpdate: nativeSetString for text, nativeSetNull
      // otherwise.
      String realmGet$class_name = ((DefaultClassObjRealmProxyInterface) object).realmGet$class_name();
      if (realmGet$class_name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.class_nameIndex, rowIndex, realmGet$class_name, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.class_nameIndex, rowIndex, false);
      }
      String realmGet$user_id = ((DefaultClassObjRealmProxyInterface) object).realmGet$user_id();
      if (realmGet$user_id != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.user_idIndex, rowIndex, false);
      }
      String realmGet$Create_By = ((DefaultClassObjRealmProxyInterface) object).realmGet$Create_By();
      if (realmGet$Create_By != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Create_ByIndex, rowIndex, realmGet$Create_By, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.Create_ByIndex, rowIndex, false);
      }
      String realmGet$user_status = ((DefaultClassObjRealmProxyInterface) object).realmGet$user_status();
      if (realmGet$user_status != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.user_statusIndex, rowIndex, realmGet$user_status, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.user_statusIndex, rowIndex, false);
      }
      String realmGet$Profile_pic = ((DefaultClassObjRealmProxyInterface) object).realmGet$Profile_pic();
      if (realmGet$Profile_pic != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.Profile_picIndex, rowIndex, realmGet$Profile_pic, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.Profile_picIndex, rowIndex, false);
      }
      String realmGet$create_on = ((DefaultClassObjRealmProxyInterface) object).realmGet$create_on();
      if (realmGet$create_on != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.create_onIndex, rowIndex, realmGet$create_on, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.create_onIndex, rowIndex, false);
      }
      String realmGet$last_update = ((DefaultClassObjRealmProxyInterface) object).realmGet$last_update();
      if (realmGet$last_update != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.last_updateIndex, rowIndex, realmGet$last_update, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.last_updateIndex, rowIndex, false);
      }
      String realmGet$verified = ((DefaultClassObjRealmProxyInterface) object).realmGet$verified();
      if (realmGet$verified != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.verifiedIndex, rowIndex, realmGet$verified, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.verifiedIndex, rowIndex, false);
      }
      String realmGet$is_active = ((DefaultClassObjRealmProxyInterface) object).realmGet$is_active();
      if (realmGet$is_active != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.is_activeIndex, rowIndex, realmGet$is_active, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.is_activeIndex, rowIndex, false);
      }
      String realmGet$stores = ((DefaultClassObjRealmProxyInterface) object).realmGet$stores();
      if (realmGet$stores != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.storesIndex, rowIndex, realmGet$stores, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.storesIndex, rowIndex, false);
      }
      String realmGet$tests = ((DefaultClassObjRealmProxyInterface) object).realmGet$tests();
      if (realmGet$tests != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.testsIndex, rowIndex, realmGet$tests, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.testsIndex, rowIndex, false);
      }
      String realmGet$members = ((DefaultClassObjRealmProxyInterface) object).realmGet$members();
      if (realmGet$members != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.membersIndex, rowIndex, realmGet$members, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.membersIndex, rowIndex, false);
      }
      String realmGet$members_ios = ((DefaultClassObjRealmProxyInterface) object).realmGet$members_ios();
      if (realmGet$members_ios != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.members_iosIndex, rowIndex, realmGet$members_ios, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.members_iosIndex, rowIndex, false);
      }
      String realmGet$paid_materials = ((DefaultClassObjRealmProxyInterface) object).realmGet$paid_materials();
      if (realmGet$paid_materials != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.paid_materialsIndex, rowIndex, realmGet$paid_materials, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.paid_materialsIndex, rowIndex, false);
      }
      String realmGet$free_materials = ((DefaultClassObjRealmProxyInterface) object).realmGet$free_materials();
      if (realmGet$free_materials != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.free_materialsIndex, rowIndex, realmGet$free_materials, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.free_materialsIndex, rowIndex, false);
      }
      String realmGet$is_joined = ((DefaultClassObjRealmProxyInterface) object).realmGet$is_joined();
      if (realmGet$is_joined != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.is_joinedIndex, rowIndex, realmGet$is_joined, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.is_joinedIndex, rowIndex, false);
      }
      String realmGet$can_test = ((DefaultClassObjRealmProxyInterface) object).realmGet$can_test();
      if (realmGet$can_test != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.can_testIndex, rowIndex, realmGet$can_test, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.can_testIndex, rowIndex, false);
      }
      String realmGet$is_default = ((DefaultClassObjRealmProxyInterface) object).realmGet$is_default();
      if (realmGet$is_default != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.is_defaultIndex, rowIndex, realmGet$is_default, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.is_defaultIndex, rowIndex, false);
      }
      String realmGet$class_teachers = ((DefaultClassObjRealmProxyInterface) object).realmGet$class_teachers();
      if (realmGet$class_teachers != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.class_teachersIndex, rowIndex, realmGet$class_teachers, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.class_teachersIndex, rowIndex, false);
      }
      String realmGet$description = ((DefaultClassObjRealmProxyInterface) object).realmGet$description();
      if (realmGet$description != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
      }
      String realmGet$color_code = ((DefaultClassObjRealmProxyInterface) object).realmGet$color_code();
      if (realmGet$color_code != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.color_codeIndex, rowIndex, realmGet$color_code, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.color_codeIndex, rowIndex, false);
      }
      String realmGet$class_teacher_rights = ((DefaultClassObjRealmProxyInterface) object).realmGet$class_teacher_rights();
      if (realmGet$class_teacher_rights != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.class_teacher_rightsIndex, rowIndex, realmGet$class_teacher_rights, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.class_teacher_rightsIndex, rowIndex, false);
      }
      String realmGet$subject_teacher_rights = ((DefaultClassObjRealmProxyInterface) object).realmGet$subject_teacher_rights();
      if (realmGet$subject_teacher_rights != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.subject_teacher_rightsIndex, rowIndex, realmGet$subject_teacher_rights, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.subject_teacher_rightsIndex, rowIndex, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.is_adminIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$is_admin(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.is_premiumIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$is_premium(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.can_display_discussionIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$can_display_discussion(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.can_display_quizIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$can_display_quiz(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.can_display_libraryIndex, rowIndex, ((DefaultClassObjRealmProxyInterface) object).realmGet$can_display_library(), false);
    }
  }

  /**
   * Copies a managed object into a plain DefaultClassObj, sharing cache with the other detached
   * copies made in the same operation. Null input, or a depth past maxDepth, returns null. A
   * cached copy made at the same or a shallower depth is returned as is; one first made at a
   * deeper level is refilled and its minDepth lowered. No property of this class links to another
   * object, so currentDepth is never passed further down from here.
   */
  public static DefaultClassObj createDetachedCopy(DefaultClassObj realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Example: maxDepth 0 with currentDepth 0 still copies, while currentDepth 1 returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Looked up by the source object, so the same managed object maps to one plain copy across the
    // whole operation.
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    DefaultClassObj unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new DefaultClassObj();
      // The copy is registered with its depth before its values are filled in.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Example: a copy cached at depth 1 and met again at depth 1 or 2 comes back without the
        // row being read again.
        return (DefaultClassObj) cachedObject.object;
      }
      unmanagedObject = (DefaultClassObj) cachedObject.object;
      // Example: a copy cached at depth 3 and met at depth 1 gets minDepth 1, and the values below
      // are read into the same object again.
      cachedObject.minDepth = currentDepth;
    }
    // The target is a plain DefaultClassObj, not a proxy, so its setters do not touch any row;
    // each read on realmSource goes to the row and checks the realm.
    DefaultClassObjRealmProxyInterface unmanagedCopy = (DefaultClassObjRealmProxyInterface) unmanagedObject;
    DefaultClassObjRealmProxyInterface realmSource = (DefaultClassObjRealmProxyInterface) realmObject;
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
    unmanagedCopy.realmSet$can_display_quiz(realmSource.realmGet$can_display_quiz());
    unmanagedCopy.realmSet$can_display_library(realmSource.realmGet$can_display_library());

    // Returns the new or refilled plain object; realmObject is not modified.
    return unmanagedObject;
  }

  /**
   * Returns "Invalid object" when RealmObject.isValid fails, for example after the row is deleted
   * or the realm is closed, instead of throwing from the getters. Otherwise it builds
   * DefaultClassObj = proxy[{class_id:5},{active_discussion:0},...] in FIELD_NAMES order, with
   * each property in braces and commas between them.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("DefaultClassObj = proxy[");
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
    // Each nullable getter is called twice, once for the test and once to append, so the row is
    // read twice; a null class_name prints as {class_name:null}.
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
    // Booleans are appended as true or false, for example {is_admin:false}.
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
    stringBuilder.append("{can_display_quiz:");
    stringBuilder.append(realmGet$can_display_quiz());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{can_display_library:");
    stringBuilder.append(realmGet$can_display_library());
    stringBuilder.append("}");
    // The closing bracket follows the last property; no comma comes after can_display_library.
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes proxyState to the static helpers, which read its realm and row to decide whether an
   * object is already stored in a given file.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the same three values that equals compares (realm path, table name and row index), so
   * equal proxies get equal hashes. The result changes if the row index changes, and proxyState
   * must be set, since it is dereferenced without a null check.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    // Standard 17/31 mix: result = 31*(31*(31*17 + hash(path)) + hash(table)) + folded index,
    // where a null path or table counts as 0.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index into 32 bits: index 5 gives 5, while 4294967297 gives (4294967297 ^
    // 1) cast to int, which is 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two objects are equal only when both are DefaultClassObjRealmProxy instances pointing at the
   * same realm path, table name and row index; field values are never compared. A plain
   * DefaultClassObj is never equal to a proxy, even with identical values, because getClass must
   * match.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    DefaultClassObjRealmProxy aDefaultClassObj = (DefaultClassObjRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aDefaultClassObj.proxyState.getRealm$realm().getPath();
    // Null-safe path comparison: two null paths count as equal, while one null and one non-null
    // path count as different.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aDefaultClassObj.proxyState.getRow$realm().getTable().getName();

    // The table name is compared the same null-safe way; proxies of two different tables in one
    // file are never equal.
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Same file and table but a different row means a different object, even if every value
    // matches.
    if (proxyState.getRow$realm().getIndex() != aDefaultClassObj.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

  /**
   * Returns the name also used for the schema lookup in the column info and for the schema
   * builder; all three must stay the same.
   */
  public static String getSimpleClassName() {
    return "DefaultClassObj";
  }
}
