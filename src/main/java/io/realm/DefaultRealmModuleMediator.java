/*
 * Routes Realm operations for a fixed set of forty model classes to the proxy type that handles
 * each class, so callers can work with any of them through one mediator object. MODEL_CLASSES and
 * getExpectedObjectSchemaInfoMap describe which classes exist and the schema each one expects. The
 * other methods take either a Class or an object, work out its model class, and forward their
 * arguments unchanged to the matching proxy's static method or constructor. Each dispatcher is an
 * if/else chain using equals that ends in the exception from getMissingProxyClassException. Only
 * newInstance touches shared state: it stages its arguments on BaseRealm's object context and
 * clears them in a finally block.
 */
package io.realm;

import android.util.JsonReader;

import com.dordazo.DataUtils.AnnounceClassResponseObj;
import com.dordazo.DataUtils.AttendanceEditObj;
import com.dordazo.DataUtils.AttendanceSubmitObj;
import com.dordazo.DataUtils.ChatMessageTable;
import com.dordazo.DataUtils.ChildResponseObj;
import com.dordazo.DataUtils.CountryObj;
import com.dordazo.DataUtils.CountryResponse;
import com.dordazo.DataUtils.CreatedClassObj;
import com.dordazo.DataUtils.DefaultClassObj;
import com.dordazo.DataUtils.InstituteDepartments;
import com.dordazo.DataUtils.InstituteResponseObj;
import com.dordazo.DataUtils.InstituteYears;
import com.dordazo.DataUtils.LoginResponse;
import com.dordazo.DataUtils.MultiInstituteResponse;
import com.dordazo.DataUtils.OfflineAudienceResponse;
import com.dordazo.DataUtils.OfflineClassTeachers;
import com.dordazo.DataUtils.OfflineClassroomObj;
import com.dordazo.DataUtils.OfflineClassroomResponse;
import com.dordazo.DataUtils.OfflineDepartmentResponse;
import com.dordazo.DataUtils.OfflineMemberObj;
import com.dordazo.DataUtils.OfflineOwnerResponse;
import com.dordazo.DataUtils.OfflineParentObj;
import com.dordazo.DataUtils.OfflineParentProfileObj;
import com.dordazo.DataUtils.OfflineParentUserObj;
import com.dordazo.DataUtils.OfflineResponse;
import com.dordazo.DataUtils.OfflineResponseComp;
import com.dordazo.DataUtils.OfflineStandardResponse;
import com.dordazo.DataUtils.OfflineSubjectResponse;
import com.dordazo.DataUtils.OfflineSubjectTeachers;
import com.dordazo.DataUtils.OfflineUserResponse;
import com.dordazo.DataUtils.RealmInt;
import com.dordazo.DataUtils.RightsResponse;
import com.dordazo.DataUtils.RightsResponseObj;
import com.dordazo.DataUtils.TopicDataTable;
import com.dordazo.DataUtils.UserAttendanceObj;
import com.dordazo.calenderModule.Event.EventObj;
import com.dordazo.calenderModule.Exam.EditExamResultObj;
import com.dordazo.calenderModule.Exam.ExamSubmitObj;
import com.dordazo.classroom.model.MemberBean;
import com.dordazo.classroom.model.MemberData;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Unmodifiable set of the model classes handled here. It is filled once during class
     * initialisation, and every getModelClasses call returns this same instance. A caller that
     * tries add, remove or clear on it gets UnsupportedOperationException from the Collections
     * wrapper, so the reported classes cannot drift away from the dispatch chains at run time.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 40 equals the number of add calls below. HashSet rounds it up to a
        // 64-slot table, whose resize threshold at the default 0.75 load factor is 48, so all
        // forty entries fit without a rehash. A duplicated add call would be ignored silently,
        // leaving the set smaller than the number of chain branches.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(40);
        // The entries are sorted by fully qualified class name, ignoring case, so the calendar and
        // classroom classes come before the DataUtils ones. Every chain below keeps this same
        // order, which makes a missing or extra entry easy to spot when the lists are compared
        // side by side.
        modelClasses.add(EventObj.class);
        modelClasses.add(EditExamResultObj.class);
        modelClasses.add(ExamSubmitObj.class);
        modelClasses.add(MemberBean.class);
        modelClasses.add(MemberData.class);
        modelClasses.add(AnnounceClassResponseObj.class);
        modelClasses.add(AttendanceEditObj.class);
        modelClasses.add(AttendanceSubmitObj.class);
        modelClasses.add(ChatMessageTable.class);
        modelClasses.add(ChildResponseObj.class);
        modelClasses.add(CountryObj.class);
        modelClasses.add(CountryResponse.class);
        modelClasses.add(CreatedClassObj.class);
        modelClasses.add(DefaultClassObj.class);
        modelClasses.add(InstituteDepartments.class);
        modelClasses.add(InstituteResponseObj.class);
        modelClasses.add(InstituteYears.class);
        modelClasses.add(LoginResponse.class);
        modelClasses.add(MultiInstituteResponse.class);
        modelClasses.add(OfflineAudienceResponse.class);
        // OfflineClassroomObj and OfflineClassroomResponse precede OfflineClassTeachers because
        // the sort ignores case: the r of Classroom comes before the t of ClassTeachers. This
        // order matters only for keeping the lists readable, since set membership does not depend
        // on it.
        modelClasses.add(OfflineClassroomObj.class);
        modelClasses.add(OfflineClassroomResponse.class);
        modelClasses.add(OfflineClassTeachers.class);
        modelClasses.add(OfflineDepartmentResponse.class);
        modelClasses.add(OfflineMemberObj.class);
        modelClasses.add(OfflineOwnerResponse.class);
        modelClasses.add(OfflineParentObj.class);
        modelClasses.add(OfflineParentProfileObj.class);
        modelClasses.add(OfflineParentUserObj.class);
        modelClasses.add(OfflineResponse.class);
        modelClasses.add(OfflineResponseComp.class);
        modelClasses.add(OfflineStandardResponse.class);
        modelClasses.add(OfflineSubjectResponse.class);
        modelClasses.add(OfflineSubjectTeachers.class);
        modelClasses.add(OfflineUserResponse.class);
        modelClasses.add(RealmInt.class);
        modelClasses.add(RightsResponse.class);
        modelClasses.add(RightsResponseObj.class);
        modelClasses.add(TopicDataTable.class);
        modelClasses.add(UserAttendanceObj.class);
        // Only the unmodifiable view of the local set is stored in the field. The local variable
        // goes out of scope when the initialiser ends, so after this line nothing can change the
        // contents.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on every call, from each model class to the schema description that its
     * proxy's static getExpectedObjectSchemaInfo returns. Nothing is cached, so a caller may keep
     * or modify the returned map without affecting later calls. The key set is the same forty
     * classes as MODEL_CLASSES.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The same capacity reasoning applies as for MODEL_CLASSES: 64 buckets with a threshold of
        // 48, so the forty put calls never trigger a resize.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(40);
        // Each key must be paired with its own proxy. Pairing EventObj.class with another class's
        // proxy would still compile, but it would report that other class's schema as EventObj's.
        map.put(EventObj.class, EventObjRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EditExamResultObj.class, EditExamResultObjRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ExamSubmitObj.class, ExamSubmitObjRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MemberBean.class, MemberBeanRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MemberData.class, MemberDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AnnounceClassResponseObj.class, AnnounceClassResponseObjRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AttendanceEditObj.class, AttendanceEditObjRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AttendanceSubmitObj.class, AttendanceSubmitObjRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ChatMessageTable.class, ChatMessageTableRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ChildResponseObj.class, ChildResponseObjRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CountryObj.class, CountryObjRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CountryResponse.class, CountryResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CreatedClassObj.class, CreatedClassObjRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DefaultClassObj.class, DefaultClassObjRealmProxy.getExpectedObjectSchemaInfo());
        map.put(InstituteDepartments.class, InstituteDepartmentsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(InstituteResponseObj.class, InstituteResponseObjRealmProxy.getExpectedObjectSchemaInfo());
        map.put(InstituteYears.class, InstituteYearsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LoginResponse.class, LoginResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MultiInstituteResponse.class, MultiInstituteResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OfflineAudienceResponse.class, OfflineAudienceResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OfflineClassroomObj.class, OfflineClassroomObjRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OfflineClassroomResponse.class, OfflineClassroomResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OfflineClassTeachers.class, OfflineClassTeachersRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OfflineDepartmentResponse.class, OfflineDepartmentResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OfflineMemberObj.class, OfflineMemberObjRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OfflineOwnerResponse.class, OfflineOwnerResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OfflineParentObj.class, OfflineParentObjRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OfflineParentProfileObj.class, OfflineParentProfileObjRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OfflineParentUserObj.class, OfflineParentUserObjRealmProxy.getExpectedObjectSchemaInfo());
        // OfflineResponse and OfflineResponseComp are separate keys with separate proxies. Class
        // keys compare by identity, so the shared name prefix can never make one entry overwrite
        // the other.
        map.put(OfflineResponse.class, OfflineResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OfflineResponseComp.class, OfflineResponseCompRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OfflineStandardResponse.class, OfflineStandardResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OfflineSubjectResponse.class, OfflineSubjectResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OfflineSubjectTeachers.class, OfflineSubjectTeachersRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OfflineUserResponse.class, OfflineUserResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmInt.class, RealmIntRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RightsResponse.class, RightsResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RightsResponseObj.class, RightsResponseObjRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TopicDataTable.class, TopicDataTableRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UserAttendanceObj.class, UserAttendanceObjRealmProxy.getExpectedObjectSchemaInfo());
        // The HashMap is returned directly, without an unmodifiable wrapper, unlike MODEL_CLASSES.
        // Because each call builds a new map, any change a caller makes stays in that caller's
        // copy.
        return map;
    }

    @SuppressWarnings("cast")
    @Override
    public ColumnInfo createColumnInfo(
            Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass is the inherited guard. It runs before clazz is first dereferenced by equals,
        // so whatever it checks is checked once, ahead of the up to forty comparisons below.
        checkClass(clazz);

        // Class.equals compares by identity, so only the exact model class matches. A subclass, or
        // a proxy class such as EventObjRealmProxy.class, would fall through every branch. The
        // tests run top to bottom: EventObj costs one comparison, while UserAttendanceObj, the
        // last branch, costs forty.
        if (clazz.equals(EventObj.class)) {
            return EventObjRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EditExamResultObj.class)) {
            return EditExamResultObjRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ExamSubmitObj.class)) {
            return ExamSubmitObjRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MemberBean.class)) {
            return MemberBeanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MemberData.class)) {
            return MemberDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AnnounceClassResponseObj.class)) {
            return AnnounceClassResponseObjRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AttendanceEditObj.class)) {
            return AttendanceEditObjRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AttendanceSubmitObj.class)) {
            return AttendanceSubmitObjRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ChatMessageTable.class)) {
            return ChatMessageTableRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ChildResponseObj.class)) {
            return ChildResponseObjRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CountryObj.class)) {
            return CountryObjRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CountryResponse.class)) {
            return CountryResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CreatedClassObj.class)) {
            return CreatedClassObjRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DefaultClassObj.class)) {
            return DefaultClassObjRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InstituteDepartments.class)) {
            return InstituteDepartmentsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InstituteResponseObj.class)) {
            return InstituteResponseObjRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InstituteYears.class)) {
            return InstituteYearsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LoginResponse.class)) {
            return LoginResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MultiInstituteResponse.class)) {
            return MultiInstituteResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OfflineAudienceResponse.class)) {
            return OfflineAudienceResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OfflineClassroomObj.class)) {
            return OfflineClassroomObjRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OfflineClassroomResponse.class)) {
            return OfflineClassroomResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OfflineClassTeachers.class)) {
            return OfflineClassTeachersRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OfflineDepartmentResponse.class)) {
            return OfflineDepartmentResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OfflineMemberObj.class)) {
            return OfflineMemberObjRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OfflineOwnerResponse.class)) {
            return OfflineOwnerResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OfflineParentObj.class)) {
            return OfflineParentObjRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OfflineParentProfileObj.class)) {
            return OfflineParentProfileObjRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OfflineParentUserObj.class)) {
            return OfflineParentUserObjRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OfflineResponse.class)) {
            return OfflineResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OfflineResponseComp.class)) {
            return OfflineResponseCompRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OfflineStandardResponse.class)) {
            return OfflineStandardResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OfflineSubjectResponse.class)) {
            return OfflineSubjectResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OfflineSubjectTeachers.class)) {
            return OfflineSubjectTeachersRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OfflineUserResponse.class)) {
            return OfflineUserResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmInt.class)) {
            // RealmInt is matched on the thirty-sixth comparison, after all fifteen Offline
            // classes. It is dispatched to RealmIntRealmProxy like any other model class.
            return RealmIntRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RightsResponse.class)) {
            return RightsResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RightsResponseObj.class)) {
            return RightsResponseObjRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TopicDataTable.class)) {
            return TopicDataTableRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserAttendanceObj.class)) {
            // The last branch in the chain. Any class appended after it in MODEL_CLASSES would
            // also need a branch here, placed before the else, or createColumnInfo would throw for
            // it.
            return UserAttendanceObjRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class that is not among the forty. The exception is built by
            // getMissingProxyClassException and thrown here, so the method never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the list of field names that the proxy of clazz reports through its static
     * getFieldNames. Like createColumnInfo, it accepts only the exact model class and not a proxy
     * subclass.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        // The guard runs first, as in createColumnInfo. Without it, a null clazz would still fail
        // at the first equals call, with NullPointerException.
        checkClass(clazz);

        // A proxy class such as EventObjRealmProxy.class is not equal to EventObj.class, so
        // callers must pass the model class itself. The object-based methods further down strip
        // the proxy layer on their own, but this method does not.
        if (clazz.equals(EventObj.class)) {
            return EventObjRealmProxy.getFieldNames();
        } else if (clazz.equals(EditExamResultObj.class)) {
            return EditExamResultObjRealmProxy.getFieldNames();
        } else if (clazz.equals(ExamSubmitObj.class)) {
            return ExamSubmitObjRealmProxy.getFieldNames();
        } else if (clazz.equals(MemberBean.class)) {
            return MemberBeanRealmProxy.getFieldNames();
        } else if (clazz.equals(MemberData.class)) {
            return MemberDataRealmProxy.getFieldNames();
        } else if (clazz.equals(AnnounceClassResponseObj.class)) {
            return AnnounceClassResponseObjRealmProxy.getFieldNames();
        } else if (clazz.equals(AttendanceEditObj.class)) {
            return AttendanceEditObjRealmProxy.getFieldNames();
        } else if (clazz.equals(AttendanceSubmitObj.class)) {
            return AttendanceSubmitObjRealmProxy.getFieldNames();
        } else if (clazz.equals(ChatMessageTable.class)) {
            return ChatMessageTableRealmProxy.getFieldNames();
        } else if (clazz.equals(ChildResponseObj.class)) {
            return ChildResponseObjRealmProxy.getFieldNames();
        } else if (clazz.equals(CountryObj.class)) {
            return CountryObjRealmProxy.getFieldNames();
        } else if (clazz.equals(CountryResponse.class)) {
            return CountryResponseRealmProxy.getFieldNames();
        } else if (clazz.equals(CreatedClassObj.class)) {
            return CreatedClassObjRealmProxy.getFieldNames();
        } else if (clazz.equals(DefaultClassObj.class)) {
            return DefaultClassObjRealmProxy.getFieldNames();
        } else if (clazz.equals(InstituteDepartments.class)) {
            return InstituteDepartmentsRealmProxy.getFieldNames();
        } else if (clazz.equals(InstituteResponseObj.class)) {
            return InstituteResponseObjRealmProxy.getFieldNames();
        } else if (clazz.equals(InstituteYears.class)) {
            return InstituteYearsRealmProxy.getFieldNames();
        } else if (clazz.equals(LoginResponse.class)) {
            // LoginResponse is the eighteenth test. Reordering branches would not change results,
            // because every tested class is distinct, but all chains share one order so that later
            // edits stay aligned.
            return LoginResponseRealmProxy.getFieldNames();
        } else if (clazz.equals(MultiInstituteResponse.class)) {
            return MultiInstituteResponseRealmProxy.getFieldNames();
        } else if (clazz.equals(OfflineAudienceResponse.class)) {
            return OfflineAudienceResponseRealmProxy.getFieldNames();
        } else if (clazz.equals(OfflineClassroomObj.class)) {
            return OfflineClassroomObjRealmProxy.getFieldNames();
        } else if (clazz.equals(OfflineClassroomResponse.class)) {
            return OfflineClassroomResponseRealmProxy.getFieldNames();
        } else if (clazz.equals(OfflineClassTeachers.class)) {
            return OfflineClassTeachersRealmProxy.getFieldNames();
        } else if (clazz.equals(OfflineDepartmentResponse.class)) {
            return OfflineDepartmentResponseRealmProxy.getFieldNames();
        } else if (clazz.equals(OfflineMemberObj.class)) {
            return OfflineMemberObjRealmProxy.getFieldNames();
        } else if (clazz.equals(OfflineOwnerResponse.class)) {
            return OfflineOwnerResponseRealmProxy.getFieldNames();
        } else if (clazz.equals(OfflineParentObj.class)) {
            return OfflineParentObjRealmProxy.getFieldNames();
        } else if (clazz.equals(OfflineParentProfileObj.class)) {
            return OfflineParentProfileObjRealmProxy.getFieldNames();
        } else if (clazz.equals(OfflineParentUserObj.class)) {
            return OfflineParentUserObjRealmProxy.getFieldNames();
        } else if (clazz.equals(OfflineResponse.class)) {
            return OfflineResponseRealmProxy.getFieldNames();
        } else if (clazz.equals(OfflineResponseComp.class)) {
            return OfflineResponseCompRealmProxy.getFieldNames();
        } else if (clazz.equals(OfflineStandardResponse.class)) {
            return OfflineStandardResponseRealmProxy.getFieldNames();
        } else if (clazz.equals(OfflineSubjectResponse.class)) {
            return OfflineSubjectResponseRealmProxy.getFieldNames();
        } else if (clazz.equals(OfflineSubjectTeachers.class)) {
            return OfflineSubjectTeachersRealmProxy.getFieldNames();
        } else if (clazz.equals(OfflineUserResponse.class)) {
            return OfflineUserResponseRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmInt.class)) {
            return RealmIntRealmProxy.getFieldNames();
        } else if (clazz.equals(RightsResponse.class)) {
            return RightsResponseRealmProxy.getFieldNames();
        } else if (clazz.equals(RightsResponseObj.class)) {
            return RightsResponseObjRealmProxy.getFieldNames();
        } else if (clazz.equals(TopicDataTable.class)) {
            return TopicDataTableRealmProxy.getFieldNames();
        } else if (clazz.equals(UserAttendanceObj.class)) {
            return UserAttendanceObjRealmProxy.getFieldNames();
        } else {
            // Thrown for a class outside the forty, so an unknown class never yields a null or
            // empty field list.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the name string that the proxy's static getSimpleClassName reports for the exact
     * model class in clazz. The value comes from the proxy, not from clazz.getSimpleName(), so
     * callers see whatever that proxy reports.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // This guard runs before the chain, matching the other Class-keyed lookups.
        checkClass(clazz);

        // The same identity rule and top-to-bottom order apply as in the other Class-keyed
        // lookups, and the first equal class ends the search.
        if (clazz.equals(EventObj.class)) {
            return EventObjRealmProxy.getSimpleClassName();
        } else if (clazz.equals(EditExamResultObj.class)) {
            return EditExamResultObjRealmProxy.getSimpleClassName();
        } else if (clazz.equals(ExamSubmitObj.class)) {
            return ExamSubmitObjRealmProxy.getSimpleClassName();
        } else if (clazz.equals(MemberBean.class)) {
            return MemberBeanRealmProxy.getSimpleClassName();
        } else if (clazz.equals(MemberData.class)) {
            return MemberDataRealmProxy.getSimpleClassName();
        } else if (clazz.equals(AnnounceClassResponseObj.class)) {
            return AnnounceClassResponseObjRealmProxy.getSimpleClassName();
        } else if (clazz.equals(AttendanceEditObj.class)) {
            return AttendanceEditObjRealmProxy.getSimpleClassName();
        } else if (clazz.equals(AttendanceSubmitObj.class)) {
            return AttendanceSubmitObjRealmProxy.getSimpleClassName();
        } else if (clazz.equals(ChatMessageTable.class)) {
            return ChatMessageTableRealmProxy.getSimpleClassName();
        } else if (clazz.equals(ChildResponseObj.class)) {
            return ChildResponseObjRealmProxy.getSimpleClassName();
        } else if (clazz.equals(CountryObj.class)) {
            return CountryObjRealmProxy.getSimpleClassName();
        } else if (clazz.equals(CountryResponse.class)) {
            return CountryResponseRealmProxy.getSimpleClassName();
        } else if (clazz.equals(CreatedClassObj.class)) {
            return CreatedClassObjRealmProxy.getSimpleClassName();
        } else if (clazz.equals(DefaultClassObj.class)) {
            return DefaultClassObjRealmProxy.getSimpleClassName();
        } else if (clazz.equals(InstituteDepartments.class)) {
            return InstituteDepartmentsRealmProxy.getSimpleClassName();
        } else if (clazz.equals(InstituteResponseObj.class)) {
            return InstituteResponseObjRealmProxy.getSimpleClassName();
        } else if (clazz.equals(InstituteYears.class)) {
            return InstituteYearsRealmProxy.getSimpleClassName();
        } else if (clazz.equals(LoginResponse.class)) {
            return LoginResponseRealmProxy.getSimpleClassName();
        } else if (clazz.equals(MultiInstituteResponse.class)) {
            return MultiInstituteResponseRealmProxy.getSimpleClassName();
        } else if (clazz.equals(OfflineAudienceResponse.class)) {
            return OfflineAudienceResponseRealmProxy.getSimpleClassName();
        } else if (clazz.equals(OfflineClassroomObj.class)) {
            return OfflineClassroomObjRealmProxy.getSimpleClassName();
        } else if (clazz.equals(OfflineClassroomResponse.class)) {
            return OfflineClassroomResponseRealmProxy.getSimpleClassName();
        } else if (clazz.equals(OfflineClassTeachers.class)) {
            return OfflineClassTeachersRealmProxy.getSimpleClassName();
        } else if (clazz.equals(OfflineDepartmentResponse.class)) {
            return OfflineDepartmentResponseRealmProxy.getSimpleClassName();
        } else if (clazz.equals(OfflineMemberObj.class)) {
            return OfflineMemberObjRealmProxy.getSimpleClassName();
        } else if (clazz.equals(OfflineOwnerResponse.class)) {
            return OfflineOwnerResponseRealmProxy.getSimpleClassName();
        } else if (clazz.equals(OfflineParentObj.class)) {
            return OfflineParentObjRealmProxy.getSimpleClassName();
        } else if (clazz.equals(OfflineParentProfileObj.class)) {
            return OfflineParentProfileObjRealmProxy.getSimpleClassName();
        } else if (clazz.equals(OfflineParentUserObj.class)) {
            return OfflineParentUserObjRealmProxy.getSimpleClassName();
        } else if (clazz.equals(OfflineResponse.class)) {
            // OfflineResponse is tested before OfflineResponseComp. Because equals is exact,
            // neither test can capture the other class despite their common prefix.
            return OfflineResponseRealmProxy.getSimpleClassName();
        } else if (clazz.equals(OfflineResponseComp.class)) {
            return OfflineResponseCompRealmProxy.getSimpleClassName();
        } else if (clazz.equals(OfflineStandardResponse.class)) {
            return OfflineStandardResponseRealmProxy.getSimpleClassName();
        } else if (clazz.equals(OfflineSubjectResponse.class)) {
            return OfflineSubjectResponseRealmProxy.getSimpleClassName();
        } else if (clazz.equals(OfflineSubjectTeachers.class)) {
            return OfflineSubjectTeachersRealmProxy.getSimpleClassName();
        } else if (clazz.equals(OfflineUserResponse.class)) {
            return OfflineUserResponseRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmInt.class)) {
            return RealmIntRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RightsResponse.class)) {
            return RightsResponseRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RightsResponseObj.class)) {
            return RightsResponseObjRealmProxy.getSimpleClassName();
        } else if (clazz.equals(TopicDataTable.class)) {
            return TopicDataTableRealmProxy.getSimpleClassName();
        } else if (clazz.equals(UserAttendanceObj.class)) {
            return UserAttendanceObjRealmProxy.getSimpleClassName();
        } else {
            // Reached only when no branch matched, and it throws instead of returning a fallback
            // name.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates the proxy object for a row that already exists in baseRealm. The proxy constructors
     * take no arguments. The realm, row, column info, default-value flag and excluded-field list
     * are therefore placed on the object context for the duration of construction, and removed
     * again afterwards.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row,
            ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once and reused by both the try body and the finally block, so
        // the object that gets filled is the same one that gets cleared.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here, so a value of any other
            // type throws ClassCastException. The context is filled before checkClass runs, which
            // means even a rejected class passes through both set and clear.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The guard runs inside the try, so if it throws, the finally block still clears the
            // values just staged.
            checkClass(clazz);

            if (clazz.equals(EventObj.class)) {
                // clazz.cast checks at run time that the new proxy is an instance of the requested
                // model class, then returns it typed as E. This succeeds because each proxy type
                // is assignable to its model class.
                return clazz.cast(new EventObjRealmProxy());
            } else if (clazz.equals(EditExamResultObj.class)) {
                return clazz.cast(new EditExamResultObjRealmProxy());
            } else if (clazz.equals(ExamSubmitObj.class)) {
                return clazz.cast(new ExamSubmitObjRealmProxy());
            } else if (clazz.equals(MemberBean.class)) {
                return clazz.cast(new MemberBeanRealmProxy());
            } else if (clazz.equals(MemberData.class)) {
                return clazz.cast(new MemberDataRealmProxy());
            } else if (clazz.equals(AnnounceClassResponseObj.class)) {
                return clazz.cast(new AnnounceClassResponseObjRealmProxy());
            } else if (clazz.equals(AttendanceEditObj.class)) {
                return clazz.cast(new AttendanceEditObjRealmProxy());
            } else if (clazz.equals(AttendanceSubmitObj.class)) {
                return clazz.cast(new AttendanceSubmitObjRealmProxy());
            } else if (clazz.equals(ChatMessageTable.class)) {
                return clazz.cast(new ChatMessageTableRealmProxy());
            } else if (clazz.equals(ChildResponseObj.class)) {
                return clazz.cast(new ChildResponseObjRealmProxy());
            } else if (clazz.equals(CountryObj.class)) {
                return clazz.cast(new CountryObjRealmProxy());
            } else if (clazz.equals(CountryResponse.class)) {
                return clazz.cast(new CountryResponseRealmProxy());
            } else if (clazz.equals(CreatedClassObj.class)) {
                return clazz.cast(new CreatedClassObjRealmProxy());
            } else if (clazz.equals(DefaultClassObj.class)) {
                return clazz.cast(new DefaultClassObjRealmProxy());
            } else if (clazz.equals(InstituteDepartments.class)) {
                return clazz.cast(new InstituteDepartmentsRealmProxy());
            } else if (clazz.equals(InstituteResponseObj.class)) {
                return clazz.cast(new InstituteResponseObjRealmProxy());
            } else if (clazz.equals(InstituteYears.class)) {
                return clazz.cast(new InstituteYearsRealmProxy());
            } else if (clazz.equals(LoginResponse.class)) {
                return clazz.cast(new LoginResponseRealmProxy());
            } else if (clazz.equals(MultiInstituteResponse.class)) {
                return clazz.cast(new MultiInstituteResponseRealmProxy());
            } else if (clazz.equals(OfflineAudienceResponse.class)) {
                return clazz.cast(new OfflineAudienceResponseRealmProxy());
            } else if (clazz.equals(OfflineClassroomObj.class)) {
                return clazz.cast(new OfflineClassroomObjRealmProxy());
            } else if (clazz.equals(OfflineClassroomResponse.class)) {
                return clazz.cast(new OfflineClassroomResponseRealmProxy());
            } else if (clazz.equals(OfflineClassTeachers.class)) {
                return clazz.cast(new OfflineClassTeachersRealmProxy());
            } else if (clazz.equals(OfflineDepartmentResponse.class)) {
                return clazz.cast(new OfflineDepartmentResponseRealmProxy());
            } else if (clazz.equals(OfflineMemberObj.class)) {
                return clazz.cast(new OfflineMemberObjRealmProxy());
            } else if (clazz.equals(OfflineOwnerResponse.class)) {
                return clazz.cast(new OfflineOwnerResponseRealmProxy());
            } else if (clazz.equals(OfflineParentObj.class)) {
                return clazz.cast(new OfflineParentObjRealmProxy());
            } else if (clazz.equals(OfflineParentProfileObj.class)) {
                return clazz.cast(new OfflineParentProfileObjRealmProxy());
            } else if (clazz.equals(OfflineParentUserObj.class)) {
                return clazz.cast(new OfflineParentUserObjRealmProxy());
            } else if (clazz.equals(OfflineResponse.class)) {
                return clazz.cast(new OfflineResponseRealmProxy());
            } else if (clazz.equals(OfflineResponseComp.class)) {
                return clazz.cast(new OfflineResponseCompRealmProxy());
            } else if (clazz.equals(OfflineStandardResponse.class)) {
                return clazz.cast(new OfflineStandardResponseRealmProxy());
            } else if (clazz.equals(OfflineSubjectResponse.class)) {
                return clazz.cast(new OfflineSubjectResponseRealmProxy());
            } else if (clazz.equals(OfflineSubjectTeachers.class)) {
                return clazz.cast(new OfflineSubjectTeachersRealmProxy());
            } else if (clazz.equals(OfflineUserResponse.class)) {
                return clazz.cast(new OfflineUserResponseRealmProxy());
            } else if (clazz.equals(RealmInt.class)) {
                // RealmIntRealmProxy is built in the same way. Every branch differs only in which
                // no-argument constructor runs, and each constructor runs while the context still
                // holds the values set before the chain.
                return clazz.cast(new RealmIntRealmProxy());
            } else if (clazz.equals(RightsResponse.class)) {
                return clazz.cast(new RightsResponseRealmProxy());
            } else if (clazz.equals(RightsResponseObj.class)) {
                return clazz.cast(new RightsResponseObjRealmProxy());
            } else if (clazz.equals(TopicDataTable.class)) {
                return clazz.cast(new TopicDataTableRealmProxy());
            } else if (clazz.equals(UserAttendanceObj.class)) {
                return clazz.cast(new UserAttendanceObjRealmProxy());
            } else {
                // Thrown inside the try, so the staged context is cleared before the exception
                // leaves the method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs whether construction succeeded or threw, so no realm, row or column info is
            // left on the context after this call. The next newInstance call therefore starts from
            // values it sets itself.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set built in the static block. Every call returns the same
     * instance, so identity comparisons on the result are stable.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm through the proxy of its model class and returns the proxy's result
     * typed as E. The update flag and the cache map go to the proxy unchanged, so their meaning is
     * decided there. Unlike the Class-keyed methods, there is no checkClass call: the class comes
     * from obj itself, so a null obj fails with NullPointerException at getClass before any branch
     * is tested.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // A proxy input whose direct superclass is EventObj and a plain EventObj both give
        // EventObj.class, so both reach this branch. A further subclass of EventObj that is not a
        // proxy would give its own class instead, and would fall through to the throw.
        if (clazz.equals(EventObj.class)) {
            // The (EventObj) cast cannot fail once clazz equals EventObj.class, because obj is
            // then an instance of that class or of a proxy subclass of it. clazz.cast then
            // re-types the proxy's return value as E for the caller.
            return clazz.cast(EventObjRealmProxy.copyOrUpdate(realm, (EventObj) obj, update, cache));
        } else if (clazz.equals(EditExamResultObj.class)) {
            return clazz.cast(EditExamResultObjRealmProxy.copyOrUpdate(realm, (EditExamResultObj) obj, update, cache));
        } else if (clazz.equals(ExamSubmitObj.class)) {
            return clazz.cast(ExamSubmitObjRealmProxy.copyOrUpdate(realm, (ExamSubmitObj) obj, update, cache));
        } else if (clazz.equals(MemberBean.class)) {
            return clazz.cast(MemberBeanRealmProxy.copyOrUpdate(realm, (MemberBean) obj, update, cache));
        } else if (clazz.equals(MemberData.class)) {
            return clazz.cast(MemberDataRealmProxy.copyOrUpdate(realm, (MemberData) obj, update, cache));
        } else if (clazz.equals(AnnounceClassResponseObj.class)) {
            return clazz.cast(AnnounceClassResponseObjRealmProxy.copyOrUpdate(realm, (AnnounceClassResponseObj) obj, update, cache));
        } else if (clazz.equals(AttendanceEditObj.class)) {
            return clazz.cast(AttendanceEditObjRealmProxy.copyOrUpdate(realm, (AttendanceEditObj) obj, update, cache));
        } else if (clazz.equals(AttendanceSubmitObj.class)) {
            return clazz.cast(AttendanceSubmitObjRealmProxy.copyOrUpdate(realm, (AttendanceSubmitObj) obj, update, cache));
        } else if (clazz.equals(ChatMessageTable.class)) {
            return clazz.cast(ChatMessageTableRealmProxy.copyOrUpdate(realm, (ChatMessageTable) obj, update, cache));
        } else if (clazz.equals(ChildResponseObj.class)) {
            return clazz.cast(ChildResponseObjRealmProxy.copyOrUpdate(realm, (ChildResponseObj) obj, update, cache));
        } else if (clazz.equals(CountryObj.class)) {
            return clazz.cast(CountryObjRealmProxy.copyOrUpdate(realm, (CountryObj) obj, update, cache));
        } else if (clazz.equals(CountryResponse.class)) {
            return clazz.cast(CountryResponseRealmProxy.copyOrUpdate(realm, (CountryResponse) obj, update, cache));
        } else if (clazz.equals(CreatedClassObj.class)) {
            return clazz.cast(CreatedClassObjRealmProxy.copyOrUpdate(realm, (CreatedClassObj) obj, update, cache));
        } else if (clazz.equals(DefaultClassObj.class)) {
            return clazz.cast(DefaultClassObjRealmProxy.copyOrUpdate(realm, (DefaultClassObj) obj, update, cache));
        } else if (clazz.equals(InstituteDepartments.class)) {
            return clazz.cast(InstituteDepartmentsRealmProxy.copyOrUpdate(realm, (InstituteDepartments) obj, update, cache));
        } else if (clazz.equals(InstituteResponseObj.class)) {
            return clazz.cast(InstituteResponseObjRealmProxy.copyOrUpdate(realm, (InstituteResponseObj) obj, update, cache));
        } else if (clazz.equals(InstituteYears.class)) {
            return clazz.cast(InstituteYearsRealmProxy.copyOrUpdate(realm, (InstituteYears) obj, update, cache));
        } else if (clazz.equals(LoginResponse.class)) {
            return clazz.cast(LoginResponseRealmProxy.copyOrUpdate(realm, (LoginResponse) obj, update, cache));
        } else if (clazz.equals(MultiInstituteResponse.class)) {
            return clazz.cast(MultiInstituteResponseRealmProxy.copyOrUpdate(realm, (MultiInstituteResponse) obj, update, cache));
        } else if (clazz.equals(OfflineAudienceResponse.class)) {
            return clazz.cast(OfflineAudienceResponseRealmProxy.copyOrUpdate(realm, (OfflineAudienceResponse) obj, update, cache));
        } else if (clazz.equals(OfflineClassroomObj.class)) {
            return clazz.cast(OfflineClassroomObjRealmProxy.copyOrUpdate(realm, (OfflineClassroomObj) obj, update, cache));
        } else if (clazz.equals(OfflineClassroomResponse.class)) {
            return clazz.cast(OfflineClassroomResponseRealmProxy.copyOrUpdate(realm, (OfflineClassroomResponse) obj, update, cache));
        } else if (clazz.equals(OfflineClassTeachers.class)) {
            return clazz.cast(OfflineClassTeachersRealmProxy.copyOrUpdate(realm, (OfflineClassTeachers) obj, update, cache));
        } else if (clazz.equals(OfflineDepartmentResponse.class)) {
            return clazz.cast(OfflineDepartmentResponseRealmProxy.copyOrUpdate(realm, (OfflineDepartmentResponse) obj, update, cache));
        } else if (clazz.equals(OfflineMemberObj.class)) {
            return clazz.cast(OfflineMemberObjRealmProxy.copyOrUpdate(realm, (OfflineMemberObj) obj, update, cache));
        } else if (clazz.equals(OfflineOwnerResponse.class)) {
            return clazz.cast(OfflineOwnerResponseRealmProxy.copyOrUpdate(realm, (OfflineOwnerResponse) obj, update, cache));
        } else if (clazz.equals(OfflineParentObj.class)) {
            return clazz.cast(OfflineParentObjRealmProxy.copyOrUpdate(realm, (OfflineParentObj) obj, update, cache));
        } else if (clazz.equals(OfflineParentProfileObj.class)) {
            return clazz.cast(OfflineParentProfileObjRealmProxy.copyOrUpdate(realm, (OfflineParentProfileObj) obj, update, cache));
        } else if (clazz.equals(OfflineParentUserObj.class)) {
            return clazz.cast(OfflineParentUserObjRealmProxy.copyOrUpdate(realm, (OfflineParentUserObj) obj, update, cache));
        } else if (clazz.equals(OfflineResponse.class)) {
            // OfflineResponse is matched only by its own class. An OfflineResponseComp object is
            // routed to OfflineResponseCompRealmProxy, two branches further down.
            return clazz.cast(OfflineResponseRealmProxy.copyOrUpdate(realm, (OfflineResponse) obj, update, cache));
        } else if (clazz.equals(OfflineResponseComp.class)) {
            return clazz.cast(OfflineResponseCompRealmProxy.copyOrUpdate(realm, (OfflineResponseComp) obj, update, cache));
        } else if (clazz.equals(OfflineStandardResponse.class)) {
            return clazz.cast(OfflineStandardResponseRealmProxy.copyOrUpdate(realm, (OfflineStandardResponse) obj, update, cache));
        } else if (clazz.equals(OfflineSubjectResponse.class)) {
            return clazz.cast(OfflineSubjectResponseRealmProxy.copyOrUpdate(realm, (OfflineSubjectResponse) obj, update, cache));
        } else if (clazz.equals(OfflineSubjectTeachers.class)) {
            return clazz.cast(OfflineSubjectTeachersRealmProxy.copyOrUpdate(realm, (OfflineSubjectTeachers) obj, update, cache));
        } else if (clazz.equals(OfflineUserResponse.class)) {
            return clazz.cast(OfflineUserResponseRealmProxy.copyOrUpdate(realm, (OfflineUserResponse) obj, update, cache));
        } else if (clazz.equals(RealmInt.class)) {
            return clazz.cast(RealmIntRealmProxy.copyOrUpdate(realm, (RealmInt) obj, update, cache));
        } else if (clazz.equals(RightsResponse.class)) {
            return clazz.cast(RightsResponseRealmProxy.copyOrUpdate(realm, (RightsResponse) obj, update, cache));
        } else if (clazz.equals(RightsResponseObj.class)) {
            return clazz.cast(RightsResponseObjRealmProxy.copyOrUpdate(realm, (RightsResponseObj) obj, update, cache));
        } else if (clazz.equals(TopicDataTable.class)) {
            return clazz.cast(TopicDataTableRealmProxy.copyOrUpdate(realm, (TopicDataTable) obj, update, cache));
        } else if (clazz.equals(UserAttendanceObj.class)) {
            return clazz.cast(UserAttendanceObjRealmProxy.copyOrUpdate(realm, (UserAttendanceObj) obj, update, cache));
        } else {
            // Reached when the model class of obj is not among the forty, for example a RealmModel
            // type absent from MODEL_CLASSES. No proxy method has been called when this throws.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes the data of object into realm through its proxy's static insert and returns nothing,
     * so unlike copyOrUpdate no managed object comes back. The cache map, keyed by object with
     * Long values, is passed to the proxy as is. Reusing one map across several insert calls lets
     * those calls share whatever the proxy records in it.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Routing does not depend on whether object is managed. A proxy instance and an unmanaged
        // instance of EventObj both select EventObjRealmProxy.insert, which receives the object
        // cast to EventObj.
        if (clazz.equals(EventObj.class)) {
            EventObjRealmProxy.insert(realm, (EventObj) object, cache);
        } else if (clazz.equals(EditExamResultObj.class)) {
            EditExamResultObjRealmProxy.insert(realm, (EditExamResultObj) object, cache);
        } else if (clazz.equals(ExamSubmitObj.class)) {
            ExamSubmitObjRealmProxy.insert(realm, (ExamSubmitObj) object, cache);
        } else if (clazz.equals(MemberBean.class)) {
            MemberBeanRealmProxy.insert(realm, (MemberBean) object, cache);
        } else if (clazz.equals(MemberData.class)) {
            MemberDataRealmProxy.insert(realm, (MemberData) object, cache);
        } else if (clazz.equals(AnnounceClassResponseObj.class)) {
            AnnounceClassResponseObjRealmProxy.insert(realm, (AnnounceClassResponseObj) object, cache);
        } else if (clazz.equals(AttendanceEditObj.class)) {
            AttendanceEditObjRealmProxy.insert(realm, (AttendanceEditObj) object, cache);
        } else if (clazz.equals(AttendanceSubmitObj.class)) {
            AttendanceSubmitObjRealmProxy.insert(realm, (AttendanceSubmitObj) object, cache);
        } else if (clazz.equals(ChatMessageTable.class)) {
            ChatMessageTableRealmProxy.insert(realm, (ChatMessageTable) object, cache);
        } else if (clazz.equals(ChildResponseObj.class)) {
            ChildResponseObjRealmProxy.insert(realm, (ChildResponseObj) object, cache);
        } else if (clazz.equals(CountryObj.class)) {
            CountryObjRealmProxy.insert(realm, (CountryObj) object, cache);
        } else if (clazz.equals(CountryResponse.class)) {
            CountryResponseRealmProxy.insert(realm, (CountryResponse) object, cache);
        } else if (clazz.equals(CreatedClassObj.class)) {
            CreatedClassObjRealmProxy.insert(realm, (CreatedClassObj) object, cache);
        } else if (clazz.equals(DefaultClassObj.class)) {
            DefaultClassObjRealmProxy.insert(realm, (DefaultClassObj) object, cache);
        } else if (clazz.equals(InstituteDepartments.class)) {
            InstituteDepartmentsRealmProxy.insert(realm, (InstituteDepartments) object, cache);
        } else if (clazz.equals(InstituteResponseObj.class)) {
            InstituteResponseObjRealmProxy.insert(realm, (InstituteResponseObj) object, cache);
        } else if (clazz.equals(InstituteYears.class)) {
            InstituteYearsRealmProxy.insert(realm, (InstituteYears) object, cache);
        } else if (clazz.equals(LoginResponse.class)) {
            LoginResponseRealmProxy.insert(realm, (LoginResponse) object, cache);
        } else if (clazz.equals(MultiInstituteResponse.class)) {
            MultiInstituteResponseRealmProxy.insert(realm, (MultiInstituteResponse) object, cache);
        } else if (clazz.equals(OfflineAudienceResponse.class)) {
            OfflineAudienceResponseRealmProxy.insert(realm, (OfflineAudienceResponse) object, cache);
        } else if (clazz.equals(OfflineClassroomObj.class)) {
            OfflineClassroomObjRealmProxy.insert(realm, (OfflineClassroomObj) object, cache);
        } else if (clazz.equals(OfflineClassroomResponse.class)) {
            OfflineClassroomResponseRealmProxy.insert(realm, (OfflineClassroomResponse) object, cache);
        } else if (clazz.equals(OfflineClassTeachers.class)) {
            OfflineClassTeachersRealmProxy.insert(realm, (OfflineClassTeachers) object, cache);
        } else if (clazz.equals(OfflineDepartmentResponse.class)) {
            OfflineDepartmentResponseRealmProxy.insert(realm, (OfflineDepartmentResponse) object, cache);
        } else if (clazz.equals(OfflineMemberObj.class)) {
            OfflineMemberObjRealmProxy.insert(realm, (OfflineMemberObj) object, cache);
        } else if (clazz.equals(OfflineOwnerResponse.class)) {
            OfflineOwnerResponseRealmProxy.insert(realm, (OfflineOwnerResponse) object, cache);
        } else if (clazz.equals(OfflineParentObj.class)) {
            OfflineParentObjRealmProxy.insert(realm, (OfflineParentObj) object, cache);
        } else if (clazz.equals(OfflineParentProfileObj.class)) {
            OfflineParentProfileObjRealmProxy.insert(realm, (OfflineParentProfileObj) object, cache);
        } else if (clazz.equals(OfflineParentUserObj.class)) {
            OfflineParentUserObjRealmProxy.insert(realm, (OfflineParentUserObj) object, cache);
        } else if (clazz.equals(OfflineResponse.class)) {
            OfflineResponseRealmProxy.insert(realm, (OfflineResponse) object, cache);
        } else if (clazz.equals(OfflineResponseComp.class)) {
            OfflineResponseCompRealmProxy.insert(realm, (OfflineResponseComp) object, cache);
        } else if (clazz.equals(OfflineStandardResponse.class)) {
            OfflineStandardResponseRealmProxy.insert(realm, (OfflineStandardResponse) object, cache);
        } else if (clazz.equals(OfflineSubjectResponse.class)) {
            OfflineSubjectResponseRealmProxy.insert(realm, (OfflineSubjectResponse) object, cache);
        } else if (clazz.equals(OfflineSubjectTeachers.class)) {
            OfflineSubjectTeachersRealmProxy.insert(realm, (OfflineSubjectTeachers) object, cache);
        } else if (clazz.equals(OfflineUserResponse.class)) {
            // OfflineUserResponse is still the thirty-fifth test here, as in createColumnInfo.
            // Keeping every chain in the same order lets a maintainer compare them line against
            // line.
            OfflineUserResponseRealmProxy.insert(realm, (OfflineUserResponse) object, cache);
        } else if (clazz.equals(RealmInt.class)) {
            RealmIntRealmProxy.insert(realm, (RealmInt) object, cache);
        } else if (clazz.equals(RightsResponse.class)) {
            RightsResponseRealmProxy.insert(realm, (RightsResponse) object, cache);
        } else if (clazz.equals(RightsResponseObj.class)) {
            RightsResponseObjRealmProxy.insert(realm, (RightsResponseObj) object, cache);
        } else if (clazz.equals(TopicDataTable.class)) {
            TopicDataTableRealmProxy.insert(realm, (TopicDataTable) object, cache);
        } else if (clazz.equals(UserAttendanceObj.class)) {
            UserAttendanceObjRealmProxy.insert(realm, (UserAttendanceObj) object, cache);
        } else {
            // Thrown for an unknown class before any proxy insert is called, so a call for an
            // unknown class writes nothing.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert that routes the whole collection by the class of its first element. That element
     * goes through the single-object insert. The iterator, now past it, is then handed to the same
     * proxy's iterator overload. One cache map serves both calls, so every object in the
     * collection is written against the same cache.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is created once and shared by both halves below. The first next() consumes
        // one element, and the same iterator is passed on later, so no element is read twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The map is sized to the collection. For example, 10 objects give HashMap(10), which
        // rounds up to 16 buckets with a threshold of 12, so ten entries fit without a resize.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // For an empty collection the whole body is skipped. Nothing is written, and no exception
        // is raised even though no class can be determined.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Only the first element's class picks the proxy, and this method does not check later
            // elements, so the collection is expected to hold one model class. For example, three
            // EventObj send the first through EventObjRealmProxy.insert(realm, object, cache) and
            // the other two through EventObjRealmProxy.insert(realm, iterator, cache).
            if (clazz.equals(EventObj.class)) {
                // The cast to EventObj is justified by the first element's own class only; the
                // elements after it are not examined here.
                EventObjRealmProxy.insert(realm, (EventObj) object, cache);
            } else if (clazz.equals(EditExamResultObj.class)) {
                EditExamResultObjRealmProxy.insert(realm, (EditExamResultObj) object, cache);
            } else if (clazz.equals(ExamSubmitObj.class)) {
                ExamSubmitObjRealmProxy.insert(realm, (ExamSubmitObj) object, cache);
            } else if (clazz.equals(MemberBean.class)) {
                MemberBeanRealmProxy.insert(realm, (MemberBean) object, cache);
            } else if (clazz.equals(MemberData.class)) {
                MemberDataRealmProxy.insert(realm, (MemberData) object, cache);
            } else if (clazz.equals(AnnounceClassResponseObj.class)) {
                AnnounceClassResponseObjRealmProxy.insert(realm, (AnnounceClassResponseObj) object, cache);
            } else if (clazz.equals(AttendanceEditObj.class)) {
                AttendanceEditObjRealmProxy.insert(realm, (AttendanceEditObj) object, cache);
            } else if (clazz.equals(AttendanceSubmitObj.class)) {
                AttendanceSubmitObjRealmProxy.insert(realm, (AttendanceSubmitObj) object, cache);
            } else if (clazz.equals(ChatMessageTable.class)) {
                ChatMessageTableRealmProxy.insert(realm, (ChatMessageTable) object, cache);
            } else if (clazz.equals(ChildResponseObj.class)) {
                ChildResponseObjRealmProxy.insert(realm, (ChildResponseObj) object, cache);
            } else if (clazz.equals(CountryObj.class)) {
                CountryObjRealmProxy.insert(realm, (CountryObj) object, cache);
            } else if (clazz.equals(CountryResponse.class)) {
                CountryResponseRealmProxy.insert(realm, (CountryResponse) object, cache);
            } else if (clazz.equals(CreatedClassObj.class)) {
                CreatedClassObjRealmProxy.insert(realm, (CreatedClassObj) object, cache);
            } else if (clazz.equals(DefaultClassObj.class)) {
                DefaultClassObjRealmProxy.insert(realm, (DefaultClassObj) object, cache);
            } else if (clazz.equals(InstituteDepartments.class)) {
                InstituteDepartmentsRealmProxy.insert(realm, (InstituteDepartments) object, cache);
            } else if (clazz.equals(InstituteResponseObj.class)) {
                InstituteResponseObjRealmProxy.insert(realm, (InstituteResponseObj) object, cache);
            } else if (clazz.equals(InstituteYears.class)) {
                InstituteYearsRealmProxy.insert(realm, (InstituteYears) object, cache);
            } else if (clazz.equals(LoginResponse.class)) {
                LoginResponseRealmProxy.insert(realm, (LoginResponse) object, cache);
            } else if (clazz.equals(MultiInstituteResponse.class)) {
                MultiInstituteResponseRealmProxy.insert(realm, (MultiInstituteResponse) object, cache);
            } else if (clazz.equals(OfflineAudienceResponse.class)) {
                OfflineAudienceResponseRealmProxy.insert(realm, (OfflineAudienceResponse) object, cache);
            } else if (clazz.equals(OfflineClassroomObj.class)) {
                OfflineClassroomObjRealmProxy.insert(realm, (OfflineClassroomObj) object, cache);
            } else if (clazz.equals(OfflineClassroomResponse.class)) {
                OfflineClassroomResponseRealmProxy.insert(realm, (OfflineClassroomResponse) object, cache);
            } else if (clazz.equals(OfflineClassTeachers.class)) {
                OfflineClassTeachersRealmProxy.insert(realm, (OfflineClassTeachers) object, cache);
            } else if (clazz.equals(OfflineDepartmentResponse.class)) {
                OfflineDepartmentResponseRealmProxy.insert(realm, (OfflineDepartmentResponse) object, cache);
            } else if (clazz.equals(OfflineMemberObj.class)) {
                OfflineMemberObjRealmProxy.insert(realm, (OfflineMemberObj) object, cache);
            } else if (clazz.equals(OfflineOwnerResponse.class)) {
                OfflineOwnerResponseRealmProxy.insert(realm, (OfflineOwnerResponse) object, cache);
            } else if (clazz.equals(OfflineParentObj.class)) {
                OfflineParentObjRealmProxy.insert(realm, (OfflineParentObj) object, cache);
            } else if (clazz.equals(OfflineParentProfileObj.class)) {
                OfflineParentProfileObjRealmProxy.insert(realm, (OfflineParentProfileObj) object, cache);
            } else if (clazz.equals(OfflineParentUserObj.class)) {
                OfflineParentUserObjRealmProxy.insert(realm, (OfflineParentUserObj) object, cache);
            } else if (clazz.equals(OfflineResponse.class)) {
                OfflineResponseRealmProxy.insert(realm, (OfflineResponse) object, cache);
            } else if (clazz.equals(OfflineResponseComp.class)) {
                OfflineResponseCompRealmProxy.insert(realm, (OfflineResponseComp) object, cache);
            } else if (clazz.equals(OfflineStandardResponse.class)) {
                OfflineStandardResponseRealmProxy.insert(realm, (OfflineStandardResponse) object, cache);
            } else if (clazz.equals(OfflineSubjectResponse.class)) {
                OfflineSubjectResponseRealmProxy.insert(realm, (OfflineSubjectResponse) object, cache);
            } else if (clazz.equals(OfflineSubjectTeachers.class)) {
                OfflineSubjectTeachersRealmProxy.insert(realm, (OfflineSubjectTeachers) object, cache);
            } else if (clazz.equals(OfflineUserResponse.class)) {
                OfflineUserResponseRealmProxy.insert(realm, (OfflineUserResponse) object, cache);
            } else if (clazz.equals(RealmInt.class)) {
                RealmIntRealmProxy.insert(realm, (RealmInt) object, cache);
            } else if (clazz.equals(RightsResponse.class)) {
                RightsResponseRealmProxy.insert(realm, (RightsResponse) object, cache);
            } else if (clazz.equals(RightsResponseObj.class)) {
                RightsResponseObjRealmProxy.insert(realm, (RightsResponseObj) object, cache);
            } else if (clazz.equals(TopicDataTable.class)) {
                TopicDataTableRealmProxy.insert(realm, (TopicDataTable) object, cache);
            } else if (clazz.equals(UserAttendanceObj.class)) {
                UserAttendanceObjRealmProxy.insert(realm, (UserAttendanceObj) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // For a one-element collection this test is false and the iterator overload is
            // skipped. Otherwise the iterator is passed as is, already past the first element, so
            // the proxy's work begins at the second one.
            if (iterator.hasNext()) {
                // This second chain repeats the first chain's order. Both chains must name the
                // same proxy for each class, or the first element and the rest would be sent to
                // different proxies.
                if (clazz.equals(EventObj.class)) {
                    // The iterator overload receives every element after the first, together with
                    // the cache the single-object call just used. Whatever that call stored in
                    // cache is therefore visible while the remaining objects are written.
                    EventObjRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EditExamResultObj.class)) {
                    EditExamResultObjRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ExamSubmitObj.class)) {
                    ExamSubmitObjRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MemberBean.class)) {
                    MemberBeanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MemberData.class)) {
                    MemberDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AnnounceClassResponseObj.class)) {
                    AnnounceClassResponseObjRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AttendanceEditObj.class)) {
                    AttendanceEditObjRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AttendanceSubmitObj.class)) {
                    AttendanceSubmitObjRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ChatMessageTable.class)) {
                    ChatMessageTableRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ChildResponseObj.class)) {
                    ChildResponseObjRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CountryObj.class)) {
                    CountryObjRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CountryResponse.class)) {
                    CountryResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CreatedClassObj.class)) {
                    CreatedClassObjRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DefaultClassObj.class)) {
                    DefaultClassObjRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InstituteDepartments.class)) {
                    InstituteDepartmentsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InstituteResponseObj.class)) {
                    InstituteResponseObjRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InstituteYears.class)) {
                    InstituteYearsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LoginResponse.class)) {
                    LoginResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MultiInstituteResponse.class)) {
                    MultiInstituteResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OfflineAudienceResponse.class)) {
                    OfflineAudienceResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OfflineClassroomObj.class)) {
                    OfflineClassroomObjRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OfflineClassroomResponse.class)) {
                    OfflineClassroomResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OfflineClassTeachers.class)) {
                    OfflineClassTeachersRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OfflineDepartmentResponse.class)) {
                    OfflineDepartmentResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OfflineMemberObj.class)) {
                    OfflineMemberObjRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OfflineOwnerResponse.class)) {
                    OfflineOwnerResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OfflineParentObj.class)) {
                    OfflineParentObjRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OfflineParentProfileObj.class)) {
                    OfflineParentProfileObjRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OfflineParentUserObj.class)) {
                    OfflineParentUserObjRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OfflineResponse.class)) {
                    OfflineResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OfflineResponseComp.class)) {
                    OfflineResponseCompRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OfflineStandardResponse.class)) {
                    OfflineStandardResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OfflineSubjectResponse.class)) {
                    OfflineSubjectResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OfflineSubjectTeachers.class)) {
                    OfflineSubjectTeachersRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OfflineUserResponse.class)) {
                    OfflineUserResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmInt.class)) {
                    RealmIntRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RightsResponse.class)) {
                    RightsResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RightsResponseObj.class)) {
                    RightsResponseObjRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TopicDataTable.class)) {
                    TopicDataTableRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserAttendanceObj.class)) {
                    UserAttendanceObjRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Uses the same routing as the single-object insert, but each branch calls the proxy's
     * insertOrUpdate, so an existing object may be updated instead of a new one being added. cache
     * is passed through unchanged.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The parameter here is named obj rather than object, but the class is worked out the same
        // way, so proxy and plain instances of a model class land on the same branch.
        if (clazz.equals(EventObj.class)) {
            EventObjRealmProxy.insertOrUpdate(realm, (EventObj) obj, cache);
        } else if (clazz.equals(EditExamResultObj.class)) {
            EditExamResultObjRealmProxy.insertOrUpdate(realm, (EditExamResultObj) obj, cache);
        } else if (clazz.equals(ExamSubmitObj.class)) {
            ExamSubmitObjRealmProxy.insertOrUpdate(realm, (ExamSubmitObj) obj, cache);
        } else if (clazz.equals(MemberBean.class)) {
            MemberBeanRealmProxy.insertOrUpdate(realm, (MemberBean) obj, cache);
        } else if (clazz.equals(MemberData.class)) {
            MemberDataRealmProxy.insertOrUpdate(realm, (MemberData) obj, cache);
        } else if (clazz.equals(AnnounceClassResponseObj.class)) {
            AnnounceClassResponseObjRealmProxy.insertOrUpdate(realm, (AnnounceClassResponseObj) obj, cache);
        } else if (clazz.equals(AttendanceEditObj.class)) {
            AttendanceEditObjRealmProxy.insertOrUpdate(realm, (AttendanceEditObj) obj, cache);
        } else if (clazz.equals(AttendanceSubmitObj.class)) {
            AttendanceSubmitObjRealmProxy.insertOrUpdate(realm, (AttendanceSubmitObj) obj, cache);
        } else if (clazz.equals(ChatMessageTable.class)) {
            ChatMessageTableRealmProxy.insertOrUpdate(realm, (ChatMessageTable) obj, cache);
        } else if (clazz.equals(ChildResponseObj.class)) {
            ChildResponseObjRealmProxy.insertOrUpdate(realm, (ChildResponseObj) obj, cache);
        } else if (clazz.equals(CountryObj.class)) {
            CountryObjRealmProxy.insertOrUpdate(realm, (CountryObj) obj, cache);
        } else if (clazz.equals(CountryResponse.class)) {
            CountryResponseRealmProxy.insertOrUpdate(realm, (CountryResponse) obj, cache);
        } else if (clazz.equals(CreatedClassObj.class)) {
            CreatedClassObjRealmProxy.insertOrUpdate(realm, (CreatedClassObj) obj, cache);
        } else if (clazz.equals(DefaultClassObj.class)) {
            DefaultClassObjRealmProxy.insertOrUpdate(realm, (DefaultClassObj) obj, cache);
        } else if (clazz.equals(InstituteDepartments.class)) {
            InstituteDepartmentsRealmProxy.insertOrUpdate(realm, (InstituteDepartments) obj, cache);
        } else if (clazz.equals(InstituteResponseObj.class)) {
            InstituteResponseObjRealmProxy.insertOrUpdate(realm, (InstituteResponseObj) obj, cache);
        } else if (clazz.equals(InstituteYears.class)) {
            InstituteYearsRealmProxy.insertOrUpdate(realm, (InstituteYears) obj, cache);
        } else if (clazz.equals(LoginResponse.class)) {
            // A LoginResponse object goes to LoginResponseRealmProxy.insertOrUpdate, with the
            // object cast to LoginResponse. The cast holds because clazz has just matched
            // LoginResponse.class.
            LoginResponseRealmProxy.insertOrUpdate(realm, (LoginResponse) obj, cache);
        } else if (clazz.equals(MultiInstituteResponse.class)) {
            MultiInstituteResponseRealmProxy.insertOrUpdate(realm, (MultiInstituteResponse) obj, cache);
        } else if (clazz.equals(OfflineAudienceResponse.class)) {
            OfflineAudienceResponseRealmProxy.insertOrUpdate(realm, (OfflineAudienceResponse) obj, cache);
        } else if (clazz.equals(OfflineClassroomObj.class)) {
            OfflineClassroomObjRealmProxy.insertOrUpdate(realm, (OfflineClassroomObj) obj, cache);
        } else if (clazz.equals(OfflineClassroomResponse.class)) {
            OfflineClassroomResponseRealmProxy.insertOrUpdate(realm, (OfflineClassroomResponse) obj, cache);
        } else if (clazz.equals(OfflineClassTeachers.class)) {
            OfflineClassTeachersRealmProxy.insertOrUpdate(realm, (OfflineClassTeachers) obj, cache);
        } else if (clazz.equals(OfflineDepartmentResponse.class)) {
            OfflineDepartmentResponseRealmProxy.insertOrUpdate(realm, (OfflineDepartmentResponse) obj, cache);
        } else if (clazz.equals(OfflineMemberObj.class)) {
            OfflineMemberObjRealmProxy.insertOrUpdate(realm, (OfflineMemberObj) obj, cache);
        } else if (clazz.equals(OfflineOwnerResponse.class)) {
            OfflineOwnerResponseRealmProxy.insertOrUpdate(realm, (OfflineOwnerResponse) obj, cache);
        } else if (clazz.equals(OfflineParentObj.class)) {
            OfflineParentObjRealmProxy.insertOrUpdate(realm, (OfflineParentObj) obj, cache);
        } else if (clazz.equals(OfflineParentProfileObj.class)) {
            OfflineParentProfileObjRealmProxy.insertOrUpdate(realm, (OfflineParentProfileObj) obj, cache);
        } else if (clazz.equals(OfflineParentUserObj.class)) {
            OfflineParentUserObjRealmProxy.insertOrUpdate(realm, (OfflineParentUserObj) obj, cache);
        } else if (clazz.equals(OfflineResponse.class)) {
            OfflineResponseRealmProxy.insertOrUpdate(realm, (OfflineResponse) obj, cache);
        } else if (clazz.equals(OfflineResponseComp.class)) {
            OfflineResponseCompRealmProxy.insertOrUpdate(realm, (OfflineResponseComp) obj, cache);
        } else if (clazz.equals(OfflineStandardResponse.class)) {
            OfflineStandardResponseRealmProxy.insertOrUpdate(realm, (OfflineStandardResponse) obj, cache);
        } else if (clazz.equals(OfflineSubjectResponse.class)) {
            OfflineSubjectResponseRealmProxy.insertOrUpdate(realm, (OfflineSubjectResponse) obj, cache);
        } else if (clazz.equals(OfflineSubjectTeachers.class)) {
            OfflineSubjectTeachersRealmProxy.insertOrUpdate(realm, (OfflineSubjectTeachers) obj, cache);
        } else if (clazz.equals(OfflineUserResponse.class)) {
            OfflineUserResponseRealmProxy.insertOrUpdate(realm, (OfflineUserResponse) obj, cache);
        } else if (clazz.equals(RealmInt.class)) {
            RealmIntRealmProxy.insertOrUpdate(realm, (RealmInt) obj, cache);
        } else if (clazz.equals(RightsResponse.class)) {
            RightsResponseRealmProxy.insertOrUpdate(realm, (RightsResponse) obj, cache);
        } else if (clazz.equals(RightsResponseObj.class)) {
            RightsResponseObjRealmProxy.insertOrUpdate(realm, (RightsResponseObj) obj, cache);
        } else if (clazz.equals(TopicDataTable.class)) {
            TopicDataTableRealmProxy.insertOrUpdate(realm, (TopicDataTable) obj, cache);
        } else if (clazz.equals(UserAttendanceObj.class)) {
            UserAttendanceObjRealmProxy.insertOrUpdate(realm, (UserAttendanceObj) obj, cache);
        } else {
            // Thrown before any proxy call for an unknown class, so no object is inserted or
            // updated.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The update-capable counterpart of the bulk insert. The first element picks the proxy and
     * goes through the single-object insertOrUpdate, then the rest follow through the iterator
     * overload of the same proxy. Both calls share one cache map.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // A single iterator spans both calls below. Its position after next() is what keeps the
        // first element out of the iterator overload's input.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The map is sized to objects.size(), as in the bulk insert. For example, 3 objects give
        // HashMap(3), which rounds up to 4 buckets with a threshold of 3.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection makes this call a no-op: neither chain runs and nothing is thrown.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // As in the bulk insert, later elements are not checked against the first element's
            // class. A list of two MemberData, for example, sends the first to
            // MemberDataRealmProxy.insertOrUpdate(realm, object, cache) and the second through the
            // iterator overload.
            if (clazz.equals(EventObj.class)) {
                EventObjRealmProxy.insertOrUpdate(realm, (EventObj) object, cache);
            } else if (clazz.equals(EditExamResultObj.class)) {
                EditExamResultObjRealmProxy.insertOrUpdate(realm, (EditExamResultObj) object, cache);
            } else if (clazz.equals(ExamSubmitObj.class)) {
                ExamSubmitObjRealmProxy.insertOrUpdate(realm, (ExamSubmitObj) object, cache);
            } else if (clazz.equals(MemberBean.class)) {
                MemberBeanRealmProxy.insertOrUpdate(realm, (MemberBean) object, cache);
            } else if (clazz.equals(MemberData.class)) {
                MemberDataRealmProxy.insertOrUpdate(realm, (MemberData) object, cache);
            } else if (clazz.equals(AnnounceClassResponseObj.class)) {
                AnnounceClassResponseObjRealmProxy.insertOrUpdate(realm, (AnnounceClassResponseObj) object, cache);
            } else if (clazz.equals(AttendanceEditObj.class)) {
                AttendanceEditObjRealmProxy.insertOrUpdate(realm, (AttendanceEditObj) object, cache);
            } else if (clazz.equals(AttendanceSubmitObj.class)) {
                AttendanceSubmitObjRealmProxy.insertOrUpdate(realm, (AttendanceSubmitObj) object, cache);
            } else if (clazz.equals(ChatMessageTable.class)) {
                ChatMessageTableRealmProxy.insertOrUpdate(realm, (ChatMessageTable) object, cache);
            } else if (clazz.equals(ChildResponseObj.class)) {
                ChildResponseObjRealmProxy.insertOrUpdate(realm, (ChildResponseObj) object, cache);
            } else if (clazz.equals(CountryObj.class)) {
                CountryObjRealmProxy.insertOrUpdate(realm, (CountryObj) object, cache);
            } else if (clazz.equals(CountryResponse.class)) {
                CountryResponseRealmProxy.insertOrUpdate(realm, (CountryResponse) object, cache);
            } else if (clazz.equals(CreatedClassObj.class)) {
                CreatedClassObjRealmProxy.insertOrUpdate(realm, (CreatedClassObj) object, cache);
            } else if (clazz.equals(DefaultClassObj.class)) {
                DefaultClassObjRealmProxy.insertOrUpdate(realm, (DefaultClassObj) object, cache);
            } else if (clazz.equals(InstituteDepartments.class)) {
                InstituteDepartmentsRealmProxy.insertOrUpdate(realm, (InstituteDepartments) object, cache);
            } else if (clazz.equals(InstituteResponseObj.class)) {
                InstituteResponseObjRealmProxy.insertOrUpdate(realm, (InstituteResponseObj) object, cache);
            } else if (clazz.equals(InstituteYears.class)) {
                InstituteYearsRealmProxy.insertOrUpdate(realm, (InstituteYears) object, cache);
            } else if (clazz.equals(LoginResponse.class)) {
                LoginResponseRealmProxy.insertOrUpdate(realm, (LoginResponse) object, cache);
            } else if (clazz.equals(MultiInstituteResponse.class)) {
                MultiInstituteResponseRealmProxy.insertOrUpdate(realm, (MultiInstituteResponse) object, cache);
            } else if (clazz.equals(OfflineAudienceResponse.class)) {
                OfflineAudienceResponseRealmProxy.insertOrUpdate(realm, (OfflineAudienceResponse) object, cache);
            } else if (clazz.equals(OfflineClassroomObj.class)) {
                OfflineClassroomObjRealmProxy.insertOrUpdate(realm, (OfflineClassroomObj) object, cache);
            } else if (clazz.equals(OfflineClassroomResponse.class)) {
                OfflineClassroomResponseRealmProxy.insertOrUpdate(realm, (OfflineClassroomResponse) object, cache);
            } else if (clazz.equals(OfflineClassTeachers.class)) {
                OfflineClassTeachersRealmProxy.insertOrUpdate(realm, (OfflineClassTeachers) object, cache);
            } else if (clazz.equals(OfflineDepartmentResponse.class)) {
                OfflineDepartmentResponseRealmProxy.insertOrUpdate(realm, (OfflineDepartmentResponse) object, cache);
            } else if (clazz.equals(OfflineMemberObj.class)) {
                OfflineMemberObjRealmProxy.insertOrUpdate(realm, (OfflineMemberObj) object, cache);
            } else if (clazz.equals(OfflineOwnerResponse.class)) {
                OfflineOwnerResponseRealmProxy.insertOrUpdate(realm, (OfflineOwnerResponse) object, cache);
            } else if (clazz.equals(OfflineParentObj.class)) {
                OfflineParentObjRealmProxy.insertOrUpdate(realm, (OfflineParentObj) object, cache);
            } else if (clazz.equals(OfflineParentProfileObj.class)) {
                OfflineParentProfileObjRealmProxy.insertOrUpdate(realm, (OfflineParentProfileObj) object, cache);
            } else if (clazz.equals(OfflineParentUserObj.class)) {
                OfflineParentUserObjRealmProxy.insertOrUpdate(realm, (OfflineParentUserObj) object, cache);
            } else if (clazz.equals(OfflineResponse.class)) {
                OfflineResponseRealmProxy.insertOrUpdate(realm, (OfflineResponse) object, cache);
            } else if (clazz.equals(OfflineResponseComp.class)) {
                OfflineResponseCompRealmProxy.insertOrUpdate(realm, (OfflineResponseComp) object, cache);
            } else if (clazz.equals(OfflineStandardResponse.class)) {
                OfflineStandardResponseRealmProxy.insertOrUpdate(realm, (OfflineStandardResponse) object, cache);
            } else if (clazz.equals(OfflineSubjectResponse.class)) {
                OfflineSubjectResponseRealmProxy.insertOrUpdate(realm, (OfflineSubjectResponse) object, cache);
            } else if (clazz.equals(OfflineSubjectTeachers.class)) {
                OfflineSubjectTeachersRealmProxy.insertOrUpdate(realm, (OfflineSubjectTeachers) object, cache);
            } else if (clazz.equals(OfflineUserResponse.class)) {
                OfflineUserResponseRealmProxy.insertOrUpdate(realm, (OfflineUserResponse) object, cache);
            } else if (clazz.equals(RealmInt.class)) {
                RealmIntRealmProxy.insertOrUpdate(realm, (RealmInt) object, cache);
            } else if (clazz.equals(RightsResponse.class)) {
                RightsResponseRealmProxy.insertOrUpdate(realm, (RightsResponse) object, cache);
            } else if (clazz.equals(RightsResponseObj.class)) {
                RightsResponseObjRealmProxy.insertOrUpdate(realm, (RightsResponseObj) object, cache);
            } else if (clazz.equals(TopicDataTable.class)) {
                TopicDataTableRealmProxy.insertOrUpdate(realm, (TopicDataTable) object, cache);
            } else if (clazz.equals(UserAttendanceObj.class)) {
                UserAttendanceObjRealmProxy.insertOrUpdate(realm, (UserAttendanceObj) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // This is false when the collection held a single object. In that case only the
            // single-object call above has run.
            if (iterator.hasNext()) {
                // The order here matches the first chain, so the class that chose a proxy above
                // chooses the same proxy here for the remaining elements.
                if (clazz.equals(EventObj.class)) {
                    // The iterator overload continues from the second element and shares the cache
                    // filled by the first call.
                    EventObjRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EditExamResultObj.class)) {
                    EditExamResultObjRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ExamSubmitObj.class)) {
                    ExamSubmitObjRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MemberBean.class)) {
                    MemberBeanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MemberData.class)) {
                    MemberDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AnnounceClassResponseObj.class)) {
                    AnnounceClassResponseObjRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AttendanceEditObj.class)) {
                    AttendanceEditObjRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AttendanceSubmitObj.class)) {
                    AttendanceSubmitObjRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ChatMessageTable.class)) {
                    ChatMessageTableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ChildResponseObj.class)) {
                    ChildResponseObjRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CountryObj.class)) {
                    CountryObjRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CountryResponse.class)) {
                    CountryResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CreatedClassObj.class)) {
                    CreatedClassObjRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DefaultClassObj.class)) {
                    DefaultClassObjRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InstituteDepartments.class)) {
                    InstituteDepartmentsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InstituteResponseObj.class)) {
                    InstituteResponseObjRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InstituteYears.class)) {
                    InstituteYearsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LoginResponse.class)) {
                    LoginResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MultiInstituteResponse.class)) {
                    MultiInstituteResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OfflineAudienceResponse.class)) {
                    OfflineAudienceResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OfflineClassroomObj.class)) {
                    OfflineClassroomObjRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OfflineClassroomResponse.class)) {
                    OfflineClassroomResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OfflineClassTeachers.class)) {
                    OfflineClassTeachersRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OfflineDepartmentResponse.class)) {
                    OfflineDepartmentResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OfflineMemberObj.class)) {
                    OfflineMemberObjRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OfflineOwnerResponse.class)) {
                    OfflineOwnerResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OfflineParentObj.class)) {
                    OfflineParentObjRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OfflineParentProfileObj.class)) {
                    OfflineParentProfileObjRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OfflineParentUserObj.class)) {
                    OfflineParentUserObjRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OfflineResponse.class)) {
                    OfflineResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OfflineResponseComp.class)) {
                    OfflineResponseCompRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OfflineStandardResponse.class)) {
                    OfflineStandardResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OfflineSubjectResponse.class)) {
                    OfflineSubjectResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OfflineSubjectTeachers.class)) {
                    OfflineSubjectTeachersRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OfflineUserResponse.class)) {
                    OfflineUserResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmInt.class)) {
                    RealmIntRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RightsResponse.class)) {
                    RightsResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RightsResponseObj.class)) {
                    RightsResponseObjRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TopicDataTable.class)) {
                    TopicDataTableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserAttendanceObj.class)) {
                    UserAttendanceObjRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of clazz in realm from an org.json JSONObject, by delegating to
     * that class's proxy. The update flag is passed through, and any JSONException raised while
     * reading fields propagates to the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Unlike copyOrUpdate, this method takes the class as a separate argument, so the guard
        // applies to clazz rather than to an object. An exact model class is still required.
        checkClass(clazz);

        // Selection depends only on clazz; the contents of json play no part in choosing the
        // proxy. The same JSONObject given with another model class would be handed to that
        // class's proxy instead.
        if (clazz.equals(EventObj.class)) {
            // The proxy returns an object that clazz.cast re-types as E. This works because each
            // proxy's result is an instance of the model class tested in its branch.
            return clazz.cast(EventObjRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EditExamResultObj.class)) {
            return clazz.cast(EditExamResultObjRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExamSubmitObj.class)) {
            return clazz.cast(ExamSubmitObjRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MemberBean.class)) {
            return clazz.cast(MemberBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MemberData.class)) {
            return clazz.cast(MemberDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnnounceClassResponseObj.class)) {
            return clazz.cast(AnnounceClassResponseObjRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AttendanceEditObj.class)) {
            return clazz.cast(AttendanceEditObjRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AttendanceSubmitObj.class)) {
            return clazz.cast(AttendanceSubmitObjRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ChatMessageTable.class)) {
            return clazz.cast(ChatMessageTableRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ChildResponseObj.class)) {
            return clazz.cast(ChildResponseObjRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CountryObj.class)) {
            return clazz.cast(CountryObjRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CountryResponse.class)) {
            return clazz.cast(CountryResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CreatedClassObj.class)) {
            return clazz.cast(CreatedClassObjRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DefaultClassObj.class)) {
            return clazz.cast(DefaultClassObjRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InstituteDepartments.class)) {
            return clazz.cast(InstituteDepartmentsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InstituteResponseObj.class)) {
            return clazz.cast(InstituteResponseObjRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InstituteYears.class)) {
            return clazz.cast(InstituteYearsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LoginResponse.class)) {
            // LoginResponse is decoded by LoginResponseRealmProxy. realm, json and update are
            // handed over in the same order as in every other branch.
            return clazz.cast(LoginResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MultiInstituteResponse.class)) {
            return clazz.cast(MultiInstituteResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OfflineAudienceResponse.class)) {
            return clazz.cast(OfflineAudienceResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OfflineClassroomObj.class)) {
            return clazz.cast(OfflineClassroomObjRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OfflineClassroomResponse.class)) {
            return clazz.cast(OfflineClassroomResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OfflineClassTeachers.class)) {
            return clazz.cast(OfflineClassTeachersRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OfflineDepartmentResponse.class)) {
            return clazz.cast(OfflineDepartmentResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OfflineMemberObj.class)) {
            return clazz.cast(OfflineMemberObjRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OfflineOwnerResponse.class)) {
            return clazz.cast(OfflineOwnerResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OfflineParentObj.class)) {
            return clazz.cast(OfflineParentObjRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OfflineParentProfileObj.class)) {
            return clazz.cast(OfflineParentProfileObjRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OfflineParentUserObj.class)) {
            return clazz.cast(OfflineParentUserObjRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OfflineResponse.class)) {
            return clazz.cast(OfflineResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OfflineResponseComp.class)) {
            return clazz.cast(OfflineResponseCompRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OfflineStandardResponse.class)) {
            return clazz.cast(OfflineStandardResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OfflineSubjectResponse.class)) {
            return clazz.cast(OfflineSubjectResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OfflineSubjectTeachers.class)) {
            return clazz.cast(OfflineSubjectTeachersRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OfflineUserResponse.class)) {
            return clazz.cast(OfflineUserResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmInt.class)) {
            return clazz.cast(RealmIntRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RightsResponse.class)) {
            return clazz.cast(RightsResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RightsResponseObj.class)) {
            return clazz.cast(RightsResponseObjRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TopicDataTable.class)) {
            return clazz.cast(TopicDataTableRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserAttendanceObj.class)) {
            return clazz.cast(UserAttendanceObjRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Thrown for an unknown class before json is read at all.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of clazz from an android.util.JsonReader stream using the proxy of that
     * class. Unlike the JSONObject variant, there is no update flag, and an IOException from the
     * reader propagates unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // This guard runs before the reader is passed anywhere, so for a class this method
        // rejects, the stream is not read.
        checkClass(clazz);

        // The stream's contents do not affect which proxy is chosen; clazz alone decides, in the
        // same order as the other chains.
        if (clazz.equals(EventObj.class)) {
            // EventObjRealmProxy consumes the stream and returns the object. clazz.cast only
            // re-types it as E and does not read any further input.
            return clazz.cast(EventObjRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EditExamResultObj.class)) {
            return clazz.cast(EditExamResultObjRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ExamSubmitObj.class)) {
            return clazz.cast(ExamSubmitObjRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MemberBean.class)) {
            return clazz.cast(MemberBeanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MemberData.class)) {
            return clazz.cast(MemberDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AnnounceClassResponseObj.class)) {
            return clazz.cast(AnnounceClassResponseObjRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AttendanceEditObj.class)) {
            return clazz.cast(AttendanceEditObjRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AttendanceSubmitObj.class)) {
            return clazz.cast(AttendanceSubmitObjRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ChatMessageTable.class)) {
            return clazz.cast(ChatMessageTableRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ChildResponseObj.class)) {
            return clazz.cast(ChildResponseObjRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CountryObj.class)) {
            return clazz.cast(CountryObjRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CountryResponse.class)) {
            return clazz.cast(CountryResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CreatedClassObj.class)) {
            return clazz.cast(CreatedClassObjRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DefaultClassObj.class)) {
            return clazz.cast(DefaultClassObjRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InstituteDepartments.class)) {
            return clazz.cast(InstituteDepartmentsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InstituteResponseObj.class)) {
            return clazz.cast(InstituteResponseObjRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InstituteYears.class)) {
            return clazz.cast(InstituteYearsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LoginResponse.class)) {
            return clazz.cast(LoginResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MultiInstituteResponse.class)) {
            return clazz.cast(MultiInstituteResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OfflineAudienceResponse.class)) {
            return clazz.cast(OfflineAudienceResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OfflineClassroomObj.class)) {
            return clazz.cast(OfflineClassroomObjRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OfflineClassroomResponse.class)) {
            return clazz.cast(OfflineClassroomResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OfflineClassTeachers.class)) {
            return clazz.cast(OfflineClassTeachersRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OfflineDepartmentResponse.class)) {
            return clazz.cast(OfflineDepartmentResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OfflineMemberObj.class)) {
            return clazz.cast(OfflineMemberObjRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OfflineOwnerResponse.class)) {
            return clazz.cast(OfflineOwnerResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OfflineParentObj.class)) {
            return clazz.cast(OfflineParentObjRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OfflineParentProfileObj.class)) {
            return clazz.cast(OfflineParentProfileObjRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OfflineParentUserObj.class)) {
            return clazz.cast(OfflineParentUserObjRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OfflineResponse.class)) {
            return clazz.cast(OfflineResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OfflineResponseComp.class)) {
            return clazz.cast(OfflineResponseCompRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OfflineStandardResponse.class)) {
            return clazz.cast(OfflineStandardResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OfflineSubjectResponse.class)) {
            return clazz.cast(OfflineSubjectResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OfflineSubjectTeachers.class)) {
            return clazz.cast(OfflineSubjectTeachersRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OfflineUserResponse.class)) {
            return clazz.cast(OfflineUserResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmInt.class)) {
            return clazz.cast(RealmIntRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RightsResponse.class)) {
            return clazz.cast(RightsResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RightsResponseObj.class)) {
            return clazz.cast(RightsResponseObjRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TopicDataTable.class)) {
            return clazz.cast(TopicDataTableRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserAttendanceObj.class)) {
            return clazz.cast(UserAttendanceObjRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Thrown for an unknown class without consuming anything from reader.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces an unmanaged copy of realmObject that follows references down to at most maxDepth
     * levels, through the proxy of its model class. Every branch passes a starting depth of 0, so
     * the object itself counts as depth 0. For example, with maxDepth 1 its direct references are
     * copied and links beyond them are not. cache goes to the proxy unchanged.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth,
                                                       Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // There is no instanceof test here: the superclass is always taken, so realmObject is
        // expected to be a proxy instance. A proxy whose superclass is EventObj matches this
        // branch, while an unmanaged EventObj gives its own superclass and ends at the throw
        // below.
        if (clazz.equals(EventObj.class)) {
            // The literal 0 is the starting depth handed to the proxy. The root object is counted
            // at depth 0 against maxDepth, so a maxDepth of 0 limits the copy to the root level.
            return clazz.cast(EventObjRealmProxy.createDetachedCopy((EventObj) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EditExamResultObj.class)) {
            return clazz.cast(EditExamResultObjRealmProxy.createDetachedCopy((EditExamResultObj) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ExamSubmitObj.class)) {
            return clazz.cast(ExamSubmitObjRealmProxy.createDetachedCopy((ExamSubmitObj) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MemberBean.class)) {
            return clazz.cast(MemberBeanRealmProxy.createDetachedCopy((MemberBean) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MemberData.class)) {
            return clazz.cast(MemberDataRealmProxy.createDetachedCopy((MemberData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AnnounceClassResponseObj.class)) {
            return clazz.cast(AnnounceClassResponseObjRealmProxy.createDetachedCopy((AnnounceClassResponseObj) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AttendanceEditObj.class)) {
            return clazz.cast(AttendanceEditObjRealmProxy.createDetachedCopy((AttendanceEditObj) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AttendanceSubmitObj.class)) {
            return clazz.cast(AttendanceSubmitObjRealmProxy.createDetachedCopy((AttendanceSubmitObj) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChatMessageTable.class)) {
            return clazz.cast(ChatMessageTableRealmProxy.createDetachedCopy((ChatMessageTable) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChildResponseObj.class)) {
            return clazz.cast(ChildResponseObjRealmProxy.createDetachedCopy((ChildResponseObj) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CountryObj.class)) {
            return clazz.cast(CountryObjRealmProxy.createDetachedCopy((CountryObj) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CountryResponse.class)) {
            return clazz.cast(CountryResponseRealmProxy.createDetachedCopy((CountryResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CreatedClassObj.class)) {
            return clazz.cast(CreatedClassObjRealmProxy.createDetachedCopy((CreatedClassObj) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DefaultClassObj.class)) {
            return clazz.cast(DefaultClassObjRealmProxy.createDetachedCopy((DefaultClassObj) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InstituteDepartments.class)) {
            return clazz.cast(InstituteDepartmentsRealmProxy.createDetachedCopy((InstituteDepartments) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InstituteResponseObj.class)) {
            return clazz.cast(InstituteResponseObjRealmProxy.createDetachedCopy((InstituteResponseObj) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InstituteYears.class)) {
            return clazz.cast(InstituteYearsRealmProxy.createDetachedCopy((InstituteYears) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LoginResponse.class)) {
            // A managed LoginResponse reaches LoginResponseRealmProxy.createDetachedCopy with the
            // same starting depth of 0 and the caller's maxDepth and cache.
            return clazz.cast(LoginResponseRealmProxy.createDetachedCopy((LoginResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MultiInstituteResponse.class)) {
            return clazz.cast(MultiInstituteResponseRealmProxy.createDetachedCopy((MultiInstituteResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OfflineAudienceResponse.class)) {
            return clazz.cast(OfflineAudienceResponseRealmProxy.createDetachedCopy((OfflineAudienceResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OfflineClassroomObj.class)) {
            return clazz.cast(OfflineClassroomObjRealmProxy.createDetachedCopy((OfflineClassroomObj) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OfflineClassroomResponse.class)) {
            return clazz.cast(OfflineClassroomResponseRealmProxy.createDetachedCopy((OfflineClassroomResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OfflineClassTeachers.class)) {
            return clazz.cast(OfflineClassTeachersRealmProxy.createDetachedCopy((OfflineClassTeachers) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OfflineDepartmentResponse.class)) {
            return clazz.cast(OfflineDepartmentResponseRealmProxy.createDetachedCopy((OfflineDepartmentResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OfflineMemberObj.class)) {
            return clazz.cast(OfflineMemberObjRealmProxy.createDetachedCopy((OfflineMemberObj) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OfflineOwnerResponse.class)) {
            return clazz.cast(OfflineOwnerResponseRealmProxy.createDetachedCopy((OfflineOwnerResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OfflineParentObj.class)) {
            return clazz.cast(OfflineParentObjRealmProxy.createDetachedCopy((OfflineParentObj) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OfflineParentProfileObj.class)) {
            return clazz.cast(OfflineParentProfileObjRealmProxy.createDetachedCopy((OfflineParentProfileObj) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OfflineParentUserObj.class)) {
            return clazz.cast(OfflineParentUserObjRealmProxy.createDetachedCopy((OfflineParentUserObj) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OfflineResponse.class)) {
            return clazz.cast(OfflineResponseRealmProxy.createDetachedCopy((OfflineResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OfflineResponseComp.class)) {
            return clazz.cast(OfflineResponseCompRealmProxy.createDetachedCopy((OfflineResponseComp) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OfflineStandardResponse.class)) {
            return clazz.cast(OfflineStandardResponseRealmProxy.createDetachedCopy((OfflineStandardResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OfflineSubjectResponse.class)) {
            return clazz.cast(OfflineSubjectResponseRealmProxy.createDetachedCopy((OfflineSubjectResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OfflineSubjectTeachers.class)) {
            return clazz.cast(OfflineSubjectTeachersRealmProxy.createDetachedCopy((OfflineSubjectTeachers) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OfflineUserResponse.class)) {
            return clazz.cast(OfflineUserResponseRealmProxy.createDetachedCopy((OfflineUserResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmInt.class)) {
            return clazz.cast(RealmIntRealmProxy.createDetachedCopy((RealmInt) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RightsResponse.class)) {
            return clazz.cast(RightsResponseRealmProxy.createDetachedCopy((RightsResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RightsResponseObj.class)) {
            return clazz.cast(RightsResponseObjRealmProxy.createDetachedCopy((RightsResponseObj) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TopicDataTable.class)) {
            return clazz.cast(TopicDataTableRealmProxy.createDetachedCopy((TopicDataTable) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserAttendanceObj.class)) {
            return clazz.cast(UserAttendanceObjRealmProxy.createDetachedCopy((UserAttendanceObj) realmObject, 0, maxDepth, cache));
        } else {
            // Reached when the superclass of realmObject is not one of the forty, which includes
            // any input that is not a proxy instance.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always reports true. The value is a constant and does not depend on any state of this
     * mediator or on the model classes it handles.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
