package com.dordazo.calenderModule;

/**
 * One recipient in the customise audience list: the member, their two parents' ids and numbers,
 * and whether each of the three is picked to receive the item.
 */
public class AudienceObj {
    private String userName;
    private String mobileNo;
    private String city;
    private int roleId;
    private String roleName;
    private String userId;
    private String parent1_id;
    private String parent2_id;
    private String profilePic;
    private String parent1MoNo;
    private String parent2MoNo;
    private boolean memberSelectionStatus;
    private boolean parent1SelectionStatus;
    private boolean parent2SelectionStatus;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getParent1_id() {
        return parent1_id;
    }

    public void setParent1_id(String parent1_id) {
        this.parent1_id = parent1_id;
    }

    public String getParent2_id() {
        return parent2_id;
    }

    public void setParent2_id(String parent2_id) {
        this.parent2_id = parent2_id;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getParent1MoNo() {
        return parent1MoNo;
    }

    public void setParent1MoNo(String parent1MoNo) {
        this.parent1MoNo = parent1MoNo;
    }

    public String getParent2MoNo() {
        return parent2MoNo;
    }

    public void setParent2MoNo(String parent2MoNo) {
        this.parent2MoNo = parent2MoNo;
    }

    public boolean isMemberSelectionStatus() {
        return memberSelectionStatus;
    }

    public void setMemberSelectionStatus(boolean memberSelectionStatus) {
        this.memberSelectionStatus = memberSelectionStatus;
    }

    public boolean isParent1SelectionStatus() {
        return parent1SelectionStatus;
    }

    public void setParent1SelectionStatus(boolean parent1SelectionStatus) {
        this.parent1SelectionStatus = parent1SelectionStatus;
    }

    public boolean isParent2SelectionStatus() {
        return parent2SelectionStatus;
    }

    public void setParent2SelectionStatus(boolean parent2SelectionStatus) {
        this.parent2SelectionStatus = parent2SelectionStatus;
    }
}
