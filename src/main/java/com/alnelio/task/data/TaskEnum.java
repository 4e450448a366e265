/*
 * Maps the integer task codes 0 to 6 to constants, and the constructor sets each one's display
 * name by switching on its code. getEnum turns a raw code back into a constant, while isTaskEnum
 * compares a code against one given constant.
 */
package com.alnelio.task.data;

import com.jalmetro.common.common.constants.CommonEnumInterface;

public enum TaskEnum implements CommonEnumInterface {

    WAITING_RECEIVE_TASK(1),
    WAITING_COMPLETE_TASK(2),
    COMPLETED_TASK(3),
    IGNORED_TASK(4),
    CANCEL_TASK(5),
    QUIT(6),
    /**
     * Code 0 matches no case in the constructor's switch, so OTHER_TASK's name stays null.
     */
    OTHER_TASK(0);

    private int mValue;
    private String mName;

    TaskEnum(int value) {
        mValue = value;
        switch (mValue) {
            case 1:
                mName = "待领取";
                break;
            case 2:
                mName = "待作业";
                break;
            case 3:
                mName = "已完成";
                break;
            case 4:
                mName = "已忽略";
                break;
            case 5:
                mName = "已取消";
                break;
            case 6:
                mName = "已退出协同作业";
                break;
        }
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public int getValue() {
        return mValue;
    }

    /**
     * Linear search over values(). Any code without a constant, such as 9 or -1, falls back to
     * OTHER_TASK, just as 0 does.
     */
    public static TaskEnum getEnum(int value) {
        TaskEnum[] tes = TaskEnum.values();
        for (TaskEnum te : tes) {
            if (value == te.getValue()) {
                return te;
            }
        }
        return OTHER_TASK;
    }

    /**
     * Compares codes directly, so isTaskEnum(0, OTHER_TASK) is true but isTaskEnum(9, OTHER_TASK)
     * is false, even though getEnum(9) returns OTHER_TASK.
     */
    public static boolean isTaskEnum(int value, TaskEnum taskEnum) {
        return taskEnum.mValue == value;
    }

}
