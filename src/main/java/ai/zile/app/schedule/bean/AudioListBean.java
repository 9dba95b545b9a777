package ai.zile.app.schedule.bean;

import ai.zile.app.base.event.ScheduleControlEntityFromTask;

import java.util.List;

/**
 * The tasks of a content list handed to the main screen's player, with the one to start at.
 */
public class AudioListBean {
    private List<TaskDetail.TaskInfo> list;
    private int index;
    /** What the player pushes to the speaker for this list. */
    public ScheduleControlEntityFromTask pushDeviceBean;

    public List<TaskDetail.TaskInfo> getList() { return list; }
    public void setList(List<TaskDetail.TaskInfo> list) { this.list = list; }

    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
}
