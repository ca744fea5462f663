// Stand-in for Realm's engine, which has no JVM build. Realm's annotation processor
// would generate this interface; it declares the realmGet$/realmSet$ accessors that
// com.dordazo model MemberBean implements.
package io.realm;

public interface MemberBeanRealmProxyInterface {
    int realmGet$Admin();
    int realmGet$ID();
    int realmGet$USERID();
    String realmGet$User();
    String realmGet$_$PremiumUser1();
    String realmGet$city();
    String realmGet$join_date();
    String realmGet$mobile();
    String realmGet$parent_mobile();
    String realmGet$parent_mobile2();
    String realmGet$profile_pic();
    String realmGet$user_status();
    void realmSet$Admin(int Admin);
    void realmSet$ID(int ID);
    void realmSet$USERID(int USERID);
    void realmSet$User(String User);
    void realmSet$_$PremiumUser1(String _$PremiumUser1);
    void realmSet$city(String city);
    void realmSet$join_date(String join_date);
    void realmSet$mobile(String mobile);
    void realmSet$parent_mobile(String parent_mobile);
    void realmSet$parent_mobile2(String parent_mobile2);
    void realmSet$profile_pic(String profile_pic);
    void realmSet$user_status(String user_status);
}
