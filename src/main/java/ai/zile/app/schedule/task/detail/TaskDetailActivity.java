/*
 * Shows one content list as a head row followed by one row per task, and handles the push,
 * add-schedule and audio-play clicks. When isLocal is true, the TaskDetail and date come
 * serialized in the Intent. Otherwise the list is fetched by contentListId through the view model,
 * and each fetched task is converted to TaskDetail.TaskInfo. taskList is shared by the adapter,
 * onItemClick and decorator, and index 0 holds the head, so a task's list index equals its row
 * position. contentListType must be set before decorator or a click reads it.
 */
package ai.zile.app.schedule.task.detail;

import ai.zile.app.base.adapter.BindingViewHolder;
import ai.zile.app.base.adapter.ItemDecorator;
import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.event.ScheduleControlEntityFromTask;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.AudioListBean;
import ai.zile.app.schedule.bean.BilingualTOdayContent;
import ai.zile.app.schedule.bean.LoginSchedule;
import ai.zile.app.schedule.bean.TaskDetail;
import ai.zile.app.schedule.bean.TaskDetailHead;
import ai.zile.app.schedule.databinding.ScheduleActivityTaskDetailBinding;
import ai.zile.app.schedule.databinding.ScheduleItemTaskDetailBinding;
import ai.zile.app.schedule.databinding.ScheduleItemTaskDetailHeadBinding;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

@Route(path = "/schedule/task/detail")
public class TaskDetailActivity extends BaseActivity<TaskDetailModel, ScheduleActivityTaskDetailBinding>
        implements ItemPresenter<Object>, ItemDecorator {
    /**
     * Filled from Intent extras of the same names by the ARouter injector, and isLocal keeps true
     * when its extra is absent.
     */
    @Autowired
    int contentListId;
    @Autowired
    String scheduleName;
    @Autowired
    String type;
    @Autowired
    boolean isLocal=true;

    private TaskDetailAdapter adapter;

    /**
     * The value "audio" enables the play icon and play clicks; any other value counts as video
     * when a schedule is created.
     */
    private String contentListType;
    private TaskDetail taskDetail;
    /**
     * Only set on the local path; on the remote path it stays null and is passed as-is into
     * ScheduleControlEntityFromTask.
     */
    private String date;

    /**
     * A raw mixed list: element 0 is a TaskDetailHead and the rest are TaskDetail.TaskInfo, and
     * decorator and onItemClick cast by position on that layout.
     */
    ObservableArrayList taskList = new ObservableArrayList();

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_activity_task_detail;
    }

    @Override
    protected void initView() {
        binding.setPresenter(this);
        binding.setLifecycleOwner(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        taskList.clear();
        adapter = new TaskDetailAdapter(activity, taskList);
        adapter.setItemDecorator(this::decorator);
        adapter.setItemPresenter(this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
       taskList.clear();
        if (isLocal){
            taskDetail =  (TaskDetail)getIntent().getSerializableExtra("detail");
            date=getIntent().getStringExtra("date");
            // The head subtitle is the task count plus a suffix, so five tasks give "5首".
            taskList.add(new TaskDetailHead(taskDetail.getContentListName(),
                 ""+taskDetail.getTaskInfo().size()+"首"));
            contentListType=taskDetail.getContentListType();
            taskList.addAll(taskDetail.getTaskInfo());
            showContent();
        }else {
            // contentListId is sent as a string, and each emitted content appends a head and its
            // tasks to whatever taskList already holds.
            viewModel.getContentList(this,  contentListId+"").observe(this,new Observer<BilingualTOdayContent>(){
                @Override
                public void onChanged(BilingualTOdayContent content) {
                    fillList(content);
                }
                void fillList(BilingualTOdayContent content) {
                    contentListType=content.getContentListType();
                    taskList.add(new TaskDetailHead(scheduleName,
                            ""+content.getScheduleTasks().size()+"首"));
                    for (BilingualTOdayContent.ScheduleTasksBean task : content.getScheduleTasks()){
                        // A Gson round trip through JSON maps each remote task onto TaskInfo, so
                        // only fields whose JSON names match carry over.
                        TaskDetail.TaskInfo taskInfo = new Gson().fromJson(new Gson().toJson(task),TaskDetail.TaskInfo.class);
                        taskList.add(taskInfo);
                    }
                    showContent();
                }
            });
        }
        // On the remote path this runs right after the request is started, before any content
        // arrives.
        showContent();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void onItemClick(View view, Object entity) {
        // The local path parses the list id from taskDetail with Integer.valueOf, which throws
        // NumberFormatException for a non-numeric id. The remote path uses the autowired id and
        // the type taken from the fetched content.
        int  id;
        String listType;
        if (isLocal){
            id = Integer.valueOf(taskDetail.getContentListId());
            listType = taskDetail.getContentListType();
        }else {
            id =contentListId;
            listType = contentListType;
        }
        if (entity instanceof TaskDetailHead){
            if (view.getId()== R.id.push){
                viewModel.pushSchedule(this,new ScheduleControlEntityFromTask(id,listType,date));
            }else if (view.getId()== R.id.addSchedule){
                // For a remote list, the add-schedule button only closes the screen.
                if (!isLocal){
                    finish();
                    return;
                }
                // 创建新计划
                LoginSchedule.ScheduleEventListBean event = new LoginSchedule.ScheduleEventListBean();
                String funcType ;
                if (contentListType.equals("audio")){
                    funcType = "bilingual-audio";
                }else {
                    funcType = "bilingual-video";
                }
                event.setFuncType(funcType);
                // Params hold the list id as JSON, so id 42 gives {"contentListId": 42}.
                event.setParams("{\"contentListId\": "+id+"}");

                // Opens the schedule editor with the prepared event, the list's title and cover,
                // and the matching funcType.
                ARouter.getInstance()
                        .build("/schedule/change/schedule")
                        .withInt("type", 0)
                        .withInt("isSystemSchedule", 1)
                        .withString("formTaskDetailActivityTitile", taskDetail.getContentListName())
                        .withString("formTaskDetailActivityImageUrl", taskDetail.getContentListCoverUrl())
                        .withSerializable("scheduleEventListBean", event)
                        .withString("funcType", funcType)
                        .withBoolean("isLogin", true)
                        .navigation();
            }
        }else if(entity instanceof TaskDetail.TaskInfo){
            if (contentListType.equals("audio")){
                if (view.getId()==R.id.palyIcon){
                    // The row index is read back from the first child of the icon's RelativeLayout
                    // parent, where decorator writes the adapter position.
                    TextView textView = (TextView) ((RelativeLayout)view.getParent()).getChildAt(0);
                    Integer position = Integer.valueOf(textView.getText().toString());
                    TaskDetail.TaskInfo taskInfo = (TaskDetail.TaskInfo)taskList.get(position);
                    adapter.notifyDataSetChanged();
                    // finish only asks the activity to close, so the lines below still run and
                    // post the audio list under event code 28.
                    finish();
                    AudioListBean audioListBean = new AudioListBean();
                    // The index drops one because the posted list leaves out the head, so tapping
                    // position 3 selects the third task, at index 2.
                    audioListBean.setIndex(position-1);
                    audioListBean.pushDeviceBean = new ScheduleControlEntityFromTask(id,listType,date);
                    // subList returns a view backed by taskList that holds only the task entries.
                    audioListBean.setList(taskList.subList(1,taskList.size()));
                    //音频
                    EventBus.getInstance().post(28,audioListBean);
                }
            }
        }

    }

    @Override
    public void decorator(BindingViewHolder<? extends ViewDataBinding> holder, int position, int itemType) {
        if (holder.getBinding() instanceof ScheduleItemTaskDetailBinding) {
            ((ScheduleItemTaskDetailBinding) holder.getBinding()).indexText.setText(""+position);
            if (contentListType.equals("audio") ){
                ((ScheduleItemTaskDetailBinding) holder.getBinding()).palyIcon.setVisibility(View.VISIBLE);
                // Audio rows show the paused drawable while the task reports isPlay, and the start
                // drawable otherwise.
                if (((TaskDetail.TaskInfo)taskList.get(position)).isPlay()){
                    ((ScheduleItemTaskDetailBinding) holder.getBinding()).palyIcon.setImageDrawable(
                            ResourcesCompat.getDrawable(getResources(),R.mipmap.play_icon_stay,null));
                }else {
                    ((ScheduleItemTaskDetailBinding) holder.getBinding()).palyIcon.setImageDrawable(
                            ResourcesCompat.getDrawable(getResources(),R.mipmap.play_icon_start,null));
                }
            }else {
                ((ScheduleItemTaskDetailBinding) holder.getBinding()).palyIcon.setVisibility(View.INVISIBLE);
            }
            // A null getCompleteAt means the task is not completed, so its check icon is removed
            // from layout.
            if (((TaskDetail.TaskInfo)taskList.get(position)).getCompleteAt()==null){
                ((ScheduleItemTaskDetailBinding) holder.getBinding()).completedIcon.setVisibility(View.GONE);
            }else {
                ((ScheduleItemTaskDetailBinding) holder.getBinding()).completedIcon.setVisibility(View.VISIBLE);
            }
        } else if (holder.getBinding() instanceof ScheduleItemTaskDetailHeadBinding) {
        }
    }
    Handler handler =new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    int currentIndex=-1;
}
