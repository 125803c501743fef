package com.rennelor.ocular_fundus.bean;

import java.io.Serializable;

/**
 * The programme overview; ScheduleInfoActivity declares one and reads nothing from it.
 */
public class MeetingPreviewBean implements Serializable {
}
