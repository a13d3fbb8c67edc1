/*
 * Lists the two kinds of door-opening event: by card and by person.
 */
package js.ble.service.domain;

/**
 * 开门事件类型
 */
public enum OpenEventType {
    BY_CARD,//卡开门
    BY_PERSON;//人员开门
}
