/*
 * Serializable holder for one brand: its id, its name and logo, the owning business's name and
 * logo, and the address of its introduction. Every accessor stores or returns the value as given,
 * with no checks, so unset strings read as null and an unset brandId reads as 0.
 */
package com.rennelor.ocular_fundus.bean;

import java.io.Serializable;

/**
 * One satellite-meeting brand.
 */
public class WeiXingHuiListBean implements Serializable {
	// 品牌Id
	private int brandId;
	// 品牌logo
	private String brandLogo;
	// 品牌名称
	private String brandName;
	// 所属企业名称
	private String brandBusinessName;
	// 品牌介绍地址
	private String brandInfo;
	// 所属企业logo
	private String brandBusinessLogo;

	public int getBrandId() {
		return brandId;
	}
	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}
	public String getBrandLogo() {
		return brandLogo;
	}
	public void setBrandLogo(String brandLogo) {
		this.brandLogo = brandLogo;
	}
	public String getBrandName() {
		return brandName;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public String getBrandBusinessName() {
		return brandBusinessName;
	}
	public void setBrandBusinessName(String brandBusinessName) {
		this.brandBusinessName = brandBusinessName;
	}
	/**
	 * brandInfo holds the address of the brand's introduction, not the introduction text itself.
	 */
	public String getBrandInfo() {
		return brandInfo;
	}
	public void setBrandInfo(String brandInfo) {
		this.brandInfo = brandInfo;
	}
	public String getBrandBusinessLogo() {
		return brandBusinessLogo;
	}
	public void setBrandBusinessLogo(String brandBusinessLogo) {
		this.brandBusinessLogo = brandBusinessLogo;
	}
}
