/*
 * Serializable holder for one sponsor level: its number, its name and the list of sponsors at that
 * level. The accessors store and return values as given, with no checks, so patronList stays null
 * until it is set.
 */
package com.rennelor.ocular_fundus.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One sponsor level with its sponsors.
 */
public class PatronLevelVo implements Serializable {
	// 级别
	private int level;
	// 级别名称
	private String name;
	// 该级别的合作机构
	private ArrayList<BasePatronInfoVo> patronList;

	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public ArrayList<BasePatronInfoVo> getPatronList() {
		return patronList;
	}
	public void setPatronList(ArrayList<BasePatronInfoVo> patronList) {
		this.patronList = patronList;
	}
}
