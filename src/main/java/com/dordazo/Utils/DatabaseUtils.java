/*
 * Caches server JSON responses (institutes, rights, login, countries, classrooms, members, offline
 * users with their departments, attendance and exam edits) in one Realm instance and answers
 * lookups over them. The constructor opens the default Realm and begins a write transaction. The
 * store and delete methods write inside that transaction; most end by committing it, while
 * clearOfflineData, deleteEventObjs and deleteExamObj leave it open for the caller. Store methods
 * usually delete the earlier objects of the response class and its nested classes, then build the
 * new object from JSON, so each table holds only the latest response. Several lookups take the
 * current institute id and selected department from SharedPreferenceUtil.
 */
package com.dordazo.Utils;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.AttendanceEditObj;
import com.dordazo.DataUtils.AttendanceSubmitObj;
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
import com.dordazo.DataUtils.OfflineClassroomObj;
import com.dordazo.DataUtils.OfflineClassroomResponse;
import com.dordazo.DataUtils.OfflineDepartmentResponse;
import com.dordazo.DataUtils.OfflineMemberObj;
import com.dordazo.DataUtils.OfflineParentObj;
import com.dordazo.DataUtils.OfflineParentProfileObj;
import com.dordazo.DataUtils.OfflineParentUserObj;
import com.dordazo.DataUtils.OfflineResponse;
import com.dordazo.DataUtils.OfflineUserResponse;
import com.dordazo.DataUtils.RightsResponse;
import com.dordazo.DataUtils.RightsResponseObj;
import com.dordazo.calenderModule.Event.EventObj;
import com.dordazo.calenderModule.Exam.EditExamResultObj;
import com.dordazo.calenderModule.Exam.ExamSubmitObj;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DatabaseUtils {
    private String TAG = "DatabaseUtils";
    /**
     * The single Realm instance this object owns. Every query and write goes through it, and
     * returned objects and results are tied to it. getRealm exposes it so callers can commit what
     * the non-committing methods leave open.
     */
    private Realm realm;



    /**
     * Begins a transaction only if none is open, so every write method below can run at once. A
     * method that commits ends that transaction, so a later write through the same instance needs
     * a transaction begun through getRealm().
     */
    public DatabaseUtils() {
        try {
            realm = Realm.getDefaultInstance();
            if(!realm.isInTransaction()){
                realm.beginTransaction();
            }

        } catch (Exception exception) {
            exception.printStackTrace();
            // If opening the default Realm fails, the whole Realm file is deleted and opened
            // again. All cached data is lost, and a transaction is started on the reopened
            // instance.
            try {
                Logger.e(TAG, "DatabaseUtils: "+exception);
                Realm.deleteRealm(Realm.getDefaultConfiguration());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This reopen sits outside the inner try, so if it fails too, the exception leaves the
            // constructor.
            realm = Realm.getDefaultInstance();
            if(!realm.isInTransaction()){
                realm.beginTransaction();
            }
        }
    }

    public Realm getRealm() {
        return realm;
    }

    public void storeInstituteData(String stringResponse) {

        // Both the wrapper class and its nested institute objects are removed, so getInstituteList
        // and the institute lookups see only this response.
        realm.delete(MultiInstituteResponse.class);
        realm.delete(InstituteResponseObj.class);
        realm.copyToRealm(realm.createObjectFromJson(MultiInstituteResponse.class, stringResponse));
        realm.commitTransaction();
    }

    public void storeInstituteRights(String stringResponse){

        realm.delete(RightsResponseObj.class);
        realm.delete(RightsResponse.class);

        realm.copyToRealm(realm.createObjectFromJson(RightsResponse.class,stringResponse));
        realm.commitTransaction();
    }

    public MultiInstituteResponse getMultiInstituteData() {
        // Gives the first stored wrapper, or null when nothing has been stored.
        return realm.where(MultiInstituteResponse.class)
                .findAll().where().findFirst();
    }

    public void storeLoginResponse(JSONObject jsonObject) {
        realm.delete(LoginResponse.class);
        realm.copyToRealm(realm.createObjectFromJson(LoginResponse.class,jsonObject));
        realm.commitTransaction();
    }


    public List<CountryObj> getCountryList(){
        List<CountryObj> qr = realm.where(CountryObj.class)
                .findAll();
        // Commits although the method only reads, which ends the constructor's transaction. The
        // returned results stay live and bound to this Realm.
        realm.commitTransaction();

        return qr;
    }

    /**
     * Returns three parallel lists: names, ids and roles, where index i of each describes the same
     * institute. With no stored institutes it returns three empty lists.
     */
    public List<List<String>> getInstituteList(){
        List<InstituteResponseObj> qr = realm.where(InstituteResponseObj.class)
                .findAll();

        List<String> Institute = new ArrayList<>();
        List<String> INstitituteId = new ArrayList<>();
        List<String> RoleId = new ArrayList<>();

        if(qr !=null){
            for(int i=0;i<qr.size();i++){
                Institute.add(qr.get(i).getInstitute_name());
                INstitituteId.add(qr.get(i).getInstitute_id());
                // The role is turned into text by string concatenation, so a role of 2 becomes
                // "2".
                RoleId.add(""+qr.get(i).getRole());
            }

        }
        List<List<String>> institutes = new ArrayList<>();
        institutes.add(Institute);
        institutes.add(INstitituteId);
        institutes.add(RoleId);
        return institutes;
    }


    public void storeDefaultClassData(String jsonObject) {
        // The classroom wrapper and both nested class kinds are cleared, so getDefaultClassObj and
        // getCreatedClassObj read only this response.
        realm.delete(OfflineClassroomObj.class);
        realm.delete(DefaultClassObj.class);
        realm.delete(CreatedClassObj.class);
        realm.copyToRealm(realm.createObjectFromJson(OfflineClassroomObj.class,jsonObject));
        realm.commitTransaction();
    }

    public void storeMemberDetailsData(String object) {
        // Unlike the other store methods, nothing is deleted first, so member data for several
        // classes can sit side by side and be picked by class_id.
        realm.copyToRealm(realm.createObjectFromJson(OfflineMemberObj.class,object));
        realm.commitTransaction();
    }

    public RealmResults<OfflineMemberObj> getMemberDetailsData(String class_id) {
        return realm.where(OfflineMemberObj.class)
                .equalTo("class_id",class_id)
                .findAll();
    }


    public RealmList<DefaultClassObj> getDefaultClassObj(String i_id) {
        RealmResults<OfflineClassroomObj> qr = realm.where(OfflineClassroomObj.class)
                .equalTo("i_id",i_id)
                .findAll();
        // Uses the first classroom stored for the institute. When there is none, it returns a new
        // empty list that is not stored in Realm rather than null.
        if(qr != null && qr.size() >0)
             return qr.get(0).getDefault_class();
        else
            return new RealmList<>();

    }

    public RealmList<CreatedClassObj> getCreatedClassObj(String i_id) {
        RealmResults<OfflineClassroomObj> qr = realm.where(OfflineClassroomObj.class)
                .equalTo("i_id",i_id)
                .findAll();
        if(qr != null && qr.size() >0)
            return qr.get(0).getCreated_class();
        else
            return new RealmList<>();

    }


    public RightsResponseObj getCurrentRights(){
        String currentInstitute = SharedPreferenceUtil.getString("institute_id","");
        Logger.d(TAG, "getCurrentInstituteObj: ======== currentInstitute"+currentInstitute);
        // The institute id is only logged. The query has no filter, so it returns the first stored
        // rights object, or null.
        return realm.where(RightsResponseObj.class).findFirst();
    }

    public InstituteResponseObj getCurrentInstitute(){
        String currentInstitute = SharedPreferenceUtil.getString("institute_id","");
        Logger.d(TAG, "getCurrentInstituteObj: ======== currentInstitute"+currentInstitute);
        // An unset preference queries for institute_id "", and findFirst then gives null when
        // nothing matches.
        return realm.where(InstituteResponseObj.class)
                .equalTo("institute_id",currentInstitute)
                .findFirst();
    }

    public RealmList<OfflineClassroomResponse> getClassList() {
        OfflineDepartmentResponse offlineDepartmentResponse = getSelectedDepartment();
        // Falls back to a new empty list when no department is selected or found, so callers can
        // iterate without a null check.
        if (offlineDepartmentResponse != null){
            return offlineDepartmentResponse.getClassrooms();
        }else return new RealmList<>();

    }

    /** The stored department whose id is the selected one (selected_dept_id), or null. */
    public OfflineDepartmentResponse getSelectedDepartment() {
        OfflineDepartmentResponse offlineDepartmentResponse=null;
        RealmResults<OfflineUserResponse> offlineDepartmentResult;
        RealmList<OfflineDepartmentResponse> list = new RealmList<>();
        // The stored institute id is text; an unset value ("" by default) makes Integer.valueOf
        // throw NumberFormatException.
        int currentInstituteId = Integer.valueOf(SharedPreferenceUtil.getString("institute_id", ""));
        int currentDepartmentId= SharedPreferenceUtil.getInt("selected_dept_id", 0);
        // Reads through this instance's realm field.
        DatabaseUtils databaseUtils = this;
        offlineDepartmentResult = databaseUtils.getDepartmentFromInstituteIdResult(currentInstituteId);
        // Departments of every stored year for this institute are merged into one list, so the
        // year is not used in the match.
        for (int i = 0; i < offlineDepartmentResult.size(); i++) {
            list.addAll(offlineDepartmentResult.get(i).getDepartments());
        }
        // The loop does not stop at a match, so the last department with the id wins. With ids [3,
        // 5, 3] and a selected id of 3, the entry at index 2 is returned.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == currentDepartmentId){
                offlineDepartmentResponse = list.get(i);
            }
        }
        return offlineDepartmentResponse;
    }

    public RealmList<OfflineDepartmentResponse> getDepartmentList(int currentInstitute, String currentYear) {
        // i_id is matched as a number and year_id as a string. Only the first matching row is
        // used, and null is returned when there is no row or it has no department list.
        OfflineUserResponse offlineDepartmentResult = realm.where(OfflineUserResponse.class).equalTo("i_id",currentInstitute).equalTo("year_id",currentYear).findFirst();
        if (offlineDepartmentResult != null){
            RealmList<OfflineDepartmentResponse> departments = offlineDepartmentResult.getDepartments();
            if (departments !=null)
                return departments;
            else return null;
        }else return null;

    }

    public RealmList<InstituteDepartments> getInstituteDepartment(String currentYear) {
        // currentYear must be numeric text: Integer.parseInt throws NumberFormatException for
        // anything else, including "".
        InstituteYears offlineDepartmentResult = realm.where(InstituteYears.class).equalTo("id",Integer.parseInt(currentYear)).findFirst();
        if (offlineDepartmentResult != null){
            RealmList<InstituteDepartments> departments = offlineDepartmentResult.getDepartments();
            if (departments !=null)
                return departments;
            else return null;
        }else return null;

    }

    public String getInstituteName(String i_id) {
        InstituteResponseObj object = realm.where(InstituteResponseObj.class)
                .equalTo("institute_id",i_id)
                .findFirst();
        if (object != null){
            return object.getInstitute_name();
        }else return "";
    }

    public InstituteResponseObj getInstituteObject(String i_id) {
        InstituteResponseObj object = realm.where(InstituteResponseObj.class)
                .equalTo("institute_id",i_id)
                .findFirst();
        return  object;

    }



    public void storeCountryResponse(JSONObject jsonObject) {
        realm.delete(CountryResponse.class);
        realm.delete(CountryObj.class);
        realm.copyToRealm(realm.createObjectFromJson(CountryResponse.class,jsonObject));
        realm.commitTransaction();
    }

    /**
     * Deletes without committing: it relies on an open transaction and leaves it open.
     * storeOfflineUser calls it before writing the fresh data.
     */
    public void clearOfflineData() {
        realm.where(OfflineParentObj.class).findAll().deleteAllFromRealm();
        realm.where(OfflineParentProfileObj.class).findAll().deleteAllFromRealm();
        realm.where(OfflineParentUserObj.class).findAll().deleteAllFromRealm();
        realm.where(OfflineClassroomObj.class).findAll().deleteAllFromRealm();
    }

    public void storeOfflineUser(final JSONArray array) {
        JSONArray jsonArray;
        int departmentId = 0;
        clearOfflineData();
        try {
            JSONObject jsonObject = new JSONObject();
            // Wraps the array in an object under "offlineUserList", the shape that
            // createObjectFromJson then reads for OfflineResponse.
            jsonObject.put("offlineUserList", array);

            Logger.e(TAG, "storeOfflineUser: " + jsonObject);

            jsonArray = jsonObject.getJSONArray("offlineUserList");
            // departmentId ends as the last id of the last item. For
            // [{departments:[{id:4},{id:7}]},{departments:[{id:9}]}] it is 9. With no items or no
            // departments it stays 0, and the query below looks for id 0.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject itemObj = (JSONObject) jsonArray.get(i);
                JSONArray departmentsArray = itemObj.getJSONArray("departments");
                for (int j = 0; j < departmentsArray.length(); j++) {
                    departmentId = ((JSONObject) departmentsArray.get(j)).getInt("id");
                    Logger.e(TAG, "storeOfflineUser:DepartmentsId = " + departmentId);
                }
            }
            // Only the last department id seen is removed before the fresh data is stored
            RealmResults<OfflineDepartmentResponse> offlineDep = realm.where(OfflineDepartmentResponse.class)
                    .equalTo("id", departmentId).findAll();
            // deleteFirstFromRealm returns false when nothing matched, so the log line appears
            // only when a department was removed.
            if (offlineDep.deleteFirstFromRealm()){
                Logger.e(TAG, "storeOfflineUser: TRUE");
            }
            realm.copyToRealm(realm.createObjectFromJson(OfflineResponse.class, jsonObject));
            realm.commitTransaction();

        } catch (JSONException e) {
            e.printStackTrace();
            // An item without "departments", or a department without an int "id", lands here.
            // Cancelling rolls back the clearOfflineData deletions too, so the earlier cache is
            // kept.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }


    }

    public boolean checkOfflineUserAvailable(){
        RealmResults<OfflineUserResponse> offlineUserResponseList = realm.where(OfflineUserResponse.class)
                .findAll();
        if(offlineUserResponseList !=null && offlineUserResponseList.size() >0)
            return true;
        else
            return false;
    }

    public RealmResults<OfflineUserResponse> departmentFinding() {
        RealmResults<OfflineUserResponse> list = realm.where(OfflineUserResponse.class).findAll();
        RealmResults<OfflineDepartmentResponse> list1 = realm.where(OfflineDepartmentResponse.class).findAll();
        return list;
    }

    public RealmQuery<OfflineUserResponse> getDepartmentFromInstituteId(int i_id) {
        // Returns a query that has not run yet, so callers can add conditions before running it.
        return realm.where(OfflineUserResponse.class).equalTo("i_id",i_id);
    }

    public RealmResults<OfflineUserResponse> getDepartmentFromInstituteIdResult(int i_id) {
        RealmResults<OfflineUserResponse> list = realm.where(OfflineUserResponse.class)
                .equalTo("i_id",i_id).findAll();
        return list;
    }
    public RealmResults<OfflineUserResponse> getDepartmentFromInstituteIdResult(int i_id,int year_id) {

        RealmResults<OfflineUserResponse> list = realm.where(OfflineUserResponse.class)
                .equalTo("i_id",i_id).equalTo("year_id",""+year_id).findAll();
        return list;
    }

    public void clear(){
        // Removes every object of every class in this Realm and commits.
        realm.deleteAll();
        realm.commitTransaction();
    }

    public int getAudienceListSize(int i_id, String year_id, int department_id){
        int size = 0;
        RealmResults<OfflineUserResponse> offlineDepartmentResult = realm.where(OfflineUserResponse.class)
                .equalTo("i_id",i_id)
                .equalTo("year_id",year_id).findAll();


        if (offlineDepartmentResult!= null && offlineDepartmentResult.size() > 0){
            // Walks the institute's rows for that year and stops at the first department with the
            // id that has an audience list. A matching department whose audience is null does not
            // stop the walk, and 0 is returned when nothing is found.
            for (int i = 0; i < offlineDepartmentResult.size(); i++) {
                RealmList<OfflineDepartmentResponse> list = offlineDepartmentResult.get(i).getDepartments();
                if (list!= null && list.size() > 0){
                    OfflineDepartmentResponse offlineDepartmentResponse = list.where()
                            .equalTo("id",department_id)
                            .findFirst();
                    if (offlineDepartmentResponse != null){
                        RealmList<OfflineAudienceResponse> audience = offlineDepartmentResponse.getAudience();
                        if (audience != null){
                            size = audience.size();
                            break;
                        }else size = 0;

                    }else size = 0;
                } else size = 0;
            }
        } else size = 0;

        return size;

    }

    public void deleteAttendanceObj(String time_stamp) {
        // Clears every attendance edit object, then the submitted attendance saved under this
        // timestamp key, and commits both together.
        realm.delete(AttendanceEditObj.class);
        RealmResults<AttendanceSubmitObj> result = realm.where(AttendanceSubmitObj.class)
                .equalTo("timestamp_key",time_stamp)
                .findAll();
        if (result != null){
            result.deleteAllFromRealm();
        }
        realm.commitTransaction();

    }

    public void deleteEventObjs(String timeStampKey){
        RealmResults<EventObj> eventObjRealmResult = realm.where(EventObj.class)
                .equalTo("timestamp_key",timeStampKey).findAll();
        // Does not commit: the deletion stays pending in the open transaction until the caller
        // commits through getRealm().
        if (eventObjRealmResult != null){
            eventObjRealmResult.deleteAllFromRealm();
        }


    }



    public void createEditAttendance(String object) {
        // Keeps at most one attendance edit object by removing any earlier one before creating the
        // new one from JSON.
        realm.delete(AttendanceEditObj.class);
        realm.copyToRealm(realm.createObjectFromJson(AttendanceEditObj.class, object));
        realm.commitTransaction();
    }

    public void createEditExam(JSONObject object) {
        // Same replace-then-commit pattern as createEditAttendance, for the exam result being
        // edited.
        realm.delete(EditExamResultObj.class);
        realm.copyToRealm(realm.createObjectFromJson(EditExamResultObj.class, object));
        realm.commitTransaction();
    }

    public void deleteExamObj(String time_stamp) {
        // Like deleteAttendanceObj but without a commit, so both deletions stay pending until the
        // caller commits through getRealm().
        realm.delete(EditExamResultObj.class);
        RealmResults<ExamSubmitObj> result = realm.where(ExamSubmitObj.class)
                .equalTo("timestamp_key",time_stamp)
                .findAll();
        if (result != null){
            result.deleteAllFromRealm();
        }


    }
}
