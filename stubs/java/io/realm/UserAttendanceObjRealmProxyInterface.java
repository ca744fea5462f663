// Stand-in for Realm's engine, which has no JVM build. Realm's annotation processor
// would generate this interface; it declares the realmGet$/realmSet$ accessors that
// com.dordazo model UserAttendanceObj implements.
package io.realm;

public interface UserAttendanceObjRealmProxyInterface {
    Integer realmGet$id();
    String realmGet$institute_id();
    String realmGet$login_user_id();
    String realmGet$punch_time();
    String realmGet$user_unique_id();
    void realmSet$id(Integer id);
    void realmSet$institute_id(String institute_id);
    void realmSet$login_user_id(String login_user_id);
    void realmSet$punch_time(String punch_time);
    void realmSet$user_unique_id(String user_unique_id);
}
