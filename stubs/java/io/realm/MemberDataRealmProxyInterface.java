// Stand-in for Realm's engine, which has no JVM build. Realm's annotation processor
// would generate this interface; it declares the realmGet$/realmSet$ accessors that
// com.dordazo model MemberData implements.
package io.realm;

public interface MemberDataRealmProxyInterface {
    int realmGet$admin();
    boolean realmGet$mIsChecked();
    String realmGet$mNO();
    String realmGet$memberUserId();
    String realmGet$pNo();
    String realmGet$profilePic();
    String realmGet$strAdmin();
    String realmGet$strCity();
    String realmGet$strClassImage();
    String realmGet$strClassName();
    String realmGet$strJoinDate();
    String realmGet$strMemberName();
    String realmGet$strMember_id();
    String realmGet$strPremiumUser();
    String realmGet$strUserStatus();
    void realmSet$admin(int admin);
    void realmSet$mIsChecked(boolean mIsChecked);
    void realmSet$mNO(String mNO);
    void realmSet$memberUserId(String memberUserId);
    void realmSet$pNo(String pNo);
    void realmSet$profilePic(String profilePic);
    void realmSet$strAdmin(String strAdmin);
    void realmSet$strCity(String strCity);
    void realmSet$strClassImage(String strClassImage);
    void realmSet$strClassName(String strClassName);
    void realmSet$strJoinDate(String strJoinDate);
    void realmSet$strMemberName(String strMemberName);
    void realmSet$strMember_id(String strMember_id);
    void realmSet$strPremiumUser(String strPremiumUser);
    void realmSet$strUserStatus(String strUserStatus);
}
