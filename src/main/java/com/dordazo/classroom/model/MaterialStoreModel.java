/*
 * Holds one material store of a class, with ids, owner name and image, timestamps and file counts,
 * filled through setters. It is Serializable. String fields start empty except the free and
 * premium counts, which start at "0", and the two int fields start at 0.
 */
package com.dordazo.classroom.model;

import java.io.Serializable;

public class MaterialStoreModel implements Serializable {
	String Index="";
	String StoreId="";
	String ClassId="";
	String UserId="";
	String StoreName="";
	String OnCreate="";
	String OnUpdate="";	
	String IsActive="";
	String FileCount="";	
	String UserImage="";
	String UserName="";
	/**
	 * These counts are strings, so callers must parse them before doing arithmetic.
	 */
	String FreeCount="0";
	String PremiumCount="0";
	int UploadMaterial=0;
	
	public int getUploadMaterial() {
		return UploadMaterial;
	}

	public void setUploadMaterial(int uploadMaterial) {
		UploadMaterial = uploadMaterial;
	}

	/**
	 * Declared between methods but still an ordinary instance field, which stays 0 until
	 * setCanEdit runs.
	 */
	int canEdit;

	public int getCanEdit() {
		return canEdit;
	}

	public void setCanEdit(int canEdit) {
		this.canEdit = canEdit;
	}
	
	/**
	 * Index is kept as a string like the ids, not as an int position.
	 */
	public String getIndex() {
		return Index;
	}
	public void setIndex(String index) {
		Index = index;
	}
	public String getStoreId() {
		return StoreId;
	}
	public void setStoreId(String storeId) {
		StoreId = storeId;
	}
	public String getClassId() {
		return ClassId;
	}
	public void setClassId(String classId) {
		ClassId = classId;
	}
	public String getUserId() {
		return UserId;
	}
	public void setUserId(String userId) {
		UserId = userId;
	}
	public String getStoreName() {
		return StoreName;
	}
	public void setStoreName(String storeName) {
		StoreName = storeName;
	}
	public String getOnCreate() {
		return OnCreate;
	}
	public void setOnCreate(String onCreate) {
		OnCreate = onCreate;
	}
	public String getOnUpdate() {
		return OnUpdate;
	}
	public void setOnUpdate(String onUpdate) {
		OnUpdate = onUpdate;
	}
	public String getIsActive() {
		return IsActive;
	}
	public void setIsActive(String isActive) {
		IsActive = isActive;
	}
	public String getFileCount() {
		return FileCount;
	}
	public void setFileCount(String fileCount) {
		FileCount = fileCount;
	}
	public String getUserImage() {
		return UserImage;
	}
	public void setUserImage(String userImage) {
		UserImage = userImage;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}	
	public String getFreeCount() {
		return FreeCount;
	}
	public void setFreeCount(String freeCount) {
		FreeCount = freeCount;
	}
	public String getPremiumCount() {
		return PremiumCount;
	}
	public void setPremiumCount(String premiumCount) {
		PremiumCount = premiumCount;
	}
	
	
}
