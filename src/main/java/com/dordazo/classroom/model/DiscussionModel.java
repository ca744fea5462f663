/*
 * Plain holder for one discussion post's poster, picture, message, time and location, filled
 * through setters. Every field starts as an empty string rather than null, so a getter returns
 * null only if a setter stored one.
 */
package com.dordazo.classroom.model;

public class DiscussionModel {

	String UserId="";
	String PostedBy="";
	String ProfilePic="";
	String Message="";
	String PostedOn="";
	String Location="";
	
	public String getUserId() {
		return UserId;
	}
	public void setUserId(String userId) {
		UserId = userId;
	}
	public String getPostedBy() {
		return PostedBy;
	}
	public void setPostedBy(String postedBy) {
		PostedBy = postedBy;
	}
	public String getProfilePic() {
		return ProfilePic;
	}
	public void setProfilePic(String profilePic) {
		ProfilePic = profilePic;
	}
	public String getMessage() {
		return Message;
	}
	public void setMessage(String message) {
		Message = message;
	}
	public String getPostedOn() {
		return PostedOn;
	}
	public void setPostedOn(String postedOn) {
		PostedOn = postedOn;
	}
	public String getLocation() {
		return Location;
	}
	public void setLocation(String location) {
		Location = location;
	}
	
	
}
