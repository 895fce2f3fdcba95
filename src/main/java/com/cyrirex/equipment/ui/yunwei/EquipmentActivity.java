/*
 * Shows a single-choice list whose contents depend on the "type" string extra, and returns the
 * picked text to the calling activity. loadData fills the shared datas list from fixed tables for
 * types "1", "3", "4" and "5" and installs an adapter over it. The click listener from
 * initListener then does one of two things. It drills down one level, turning type "1" into "2"
 * while path collects the chosen labels joined by '-'. Otherwise it finishes the activity with a
 * result under the "name" extra. The type field decides both the adapter mode and what a click
 * does.
 */
package com.cyrirex.equipment.ui.yunwei;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.EquipmentChooseAdapter;
import com.cyrirex.equipment.bean.BaseBean;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.utils.ToastCommom;

import java.util.ArrayList;
import java.util.List;

public class EquipmentActivity extends BaseActivity {

    @Bind(R.id.tv_atissue)
    TextView tvAtissue;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.iv_fav)
    ImageView ivFav;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.lv_repository)
    ListView lvRepository;
    /**
     * Labels shown in lvRepository. It is cleared and refilled in place, except that
     * getEquipmentChoose replaces it with the list from the server response.
     */
    private List<String> datas = new ArrayList<>();
    private EquipmentChooseAdapter adapters;
    /**
     * "1" lists top-level categories and a click turns it into "2". With "2", a click returns the
     * accumulated path. Any other value returns the single clicked label.
     */
    private String type;
    private String name;
    /**
     * Label of the most recently clicked row. It starts empty, and that empty value is what
     * getEquipmentChoose sends if it runs before any click.
     */
    private String names = "";
    /**
     * Each chosen label followed by '-'. For example, picking 汽轮机 then 给水泵 gives "汽轮机-给水泵-", which
     * is returned when type is "2".
     */
    private String path = "";
    /**
     * A '-' separated value read for type "4": a top-level category, then a subcategory, in the
     * same form that path returns.
     */
    private String equipmenttype;

    @Override
    protected int getTitleId() {
        return -1;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_equipment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // INVISIBLE keeps the search icon's space in the layout, while GONE removes the send text
        // from it.
        tvSend.setVisibility(View.GONE);
        ivSearch.setVisibility(View.INVISIBLE);
    }


    /**
     * 类型
     */
    private void getEquipmentChoose() {
        // Requests options for the current names from the server. On code 200 a non-empty list
        // replaces datas and is shown through setAdapter2. A null or empty list leaves the screen
        // as it was. Any other code toasts the response desc.
        new RxHttp<BaseResult<BaseBean<String>>>().send(ApiManager.getService().getprotect_type(names), new Response<BaseResult<BaseBean<String>>>(getApplicationContext(), true) {
            @Override
            public void onNext(BaseResult<BaseBean<String>> baseResult) {
                super.onNext(baseResult);
                if (baseResult.code == 200) {
                    datas = baseResult.data.getList();
                    if (datas != null && datas.size() > 0) {
                        setAdapter2();
                    }
                } else {
                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), baseResult.desc);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // The caller must pass a "type" extra; switching on a null String throws
        // NullPointerException.
        type = getIntent().getStringExtra("type");
        // Cleared first so a repeated loadData does not append the options a second time.
        datas.clear();
        switch (type) {
            case "1":
                tvAtissue.setText("设备选择");
                datas.add("汽轮机");
                datas.add("锅炉");
                datas.add("热控设备及系统");
                datas.add("电气设备及系统");
                datas.add("燃料及化水设备");
                // Only type "1" uses setAdapter2, which hands the adapter the current type; the
                // other branches use SetAdapter with a fixed "3".
                setAdapter2();
                break;
            case "3":
                tvAtissue.setText("发电类型");
                datas.add("煤机");
                datas.add("燃机");
                SetAdapter();
                break;
            case "5":
                name = getIntent().getStringExtra("name");
                tvAtissue.setText("发电容量");
                // Type "5" needs the generation type picked earlier, passed as "name". Without it
                // only a toast is shown, and no adapter is set.
                if (TextUtils.isEmpty(name)){
                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "请先选择发电类型");
                }else {
                    // Any non-empty name other than 煤机 gets the two smaller capacities.
                    if (name.equals("煤机")) {
                        datas.add("300 MW");
                        datas.add("600 MW");
                        datas.add("660MW超临界机组");
                        datas.add("1000 MW");
                        datas.add("1200 MW");
                    } else {
                        datas.add("15 MW");
                        datas.add("30 MW");
                    }
                    SetAdapter();
                }
                break;
            case "4":
                tvAtissue.setText("维保内容");
                equipmenttype = getIntent().getStringExtra("equipmenttype");
                // The extra must be non-null. For example, "汽轮机-给水泵-" splits into ["汽轮机", "给水泵"],
                // because trailing empty strings are dropped, and that selects setData("3"). If
                // the first part matches a category but there is no '-', types[1] throws.
                String[] types = equipmenttype.split("-");
                switch (types[0]) {
                    case "汽轮机":
                        switch (types[1]) {
                            case "调节阀调节特性保养":
                                setData("1");
                                break;
                            case "调节阀易损件":
                                setData("2");
                                break;
                            // 凝结水泵 lists its items inline because it has 盘根 in place of the two
                            // seals of set "3", which 循环水泵 and 给水泵 share.
                            case "凝结水泵":
                                datas.add("芯包维修");
                                datas.add("轴承轴套");
                                datas.add("盘根");
                                break;
                            case "循环水泵":
                                setData("3");
                                break;
                            case "给水泵":
                                setData("3");
                                break;
                            case "西门子液压旁路":
                                datas.add("西门子液压旁路");
                                break;
                        }
                        break;
                    case "锅炉":
                        switch (types[1]) {
                            case "调节阀调节特性保养":
                                setData("1");
                                break;
                            case "调节阀易损件":
                                setData("2");
                                break;
                            case "磨煤机":
                                datas.add("轴承");
                                break;
                        }
                        break;
                    case "热控设备及系统":
                        switch (types[1]) {
                            case "OVATION DCS系统":
                                datas.add("电源");
                                datas.add("交换机");
                                datas.add("工作站");
                                datas.add("卡件");
                                break;
                            case "TSI测振系统":
                                datas.add("探头");
                                break;
                            case "执行机构控制原件":
                                datas.add("定位器");
                                datas.add("膜片");
                                datas.add("弹簧");
                                datas.add("过滤减压阀");
                                break;
                        }
                        break;
                    case "电气设备及系统":
                        switch (types[1]) {
                            case "电动机":
                                datas.add("轴承");
                                break;
                            case "变频器":
                                datas.add("电容");
                                break;
                            case "厂用变压器":
                                datas.add("高压套管");
                                datas.add("低压套管");
                                break;
                        }
                        break;
                    case "燃料及化水设备":
                        switch (types[1]) {
                            case "反渗透设备":
                                datas.add("反渗透膜");
                                break;
                            case "阀门":
                                datas.add("蝶阀海水防腐蚀");
                                break;
                            case "减速机":
                                datas.add("轴承");
                                datas.add("密封件");
                                break;
                        }
                        break;
                }
                // Runs even when neither part matched a case, which shows an empty list.
                SetAdapter();
                break;
            default:
                break;
        }
    }


    /**
     * Appends one of three shared maintenance lists, reused by subcategories of both 汽轮机 and 锅炉.
     * An unknown key adds nothing. It never clears, so callers clear datas first.
     */
    private void setData(String type) {
        switch (type) {
            case "1":
                datas.add("流量特性");
                datas.add("关闭能力");
                datas.add("防止内外漏");
                datas.add("防止卡涩");
                break;
            case "2":
                datas.add("填料");
                datas.add("垫片");
                datas.add("密封环");
                datas.add("阀芯");
                datas.add("阀座");
                break;
            case "3":
                datas.add("芯包维修");
                datas.add("轴承轴套");
                datas.add("机械密封");
                datas.add("水密封");
                break;
        }
    }

    /**
     * Builds a new adapter over datas in the current type's mode. It is called again after type
     * changes from "1" to "2", so the new list gets the new mode.
     */
    private void setAdapter2() {
        adapters = new EquipmentChooseAdapter(EquipmentActivity.this, datas, type);
        lvRepository.setAdapter(adapters);
    }


    /**
     * Same as setAdapter2, but the adapter mode is always "3" whatever type holds.
     */
    private void SetAdapter() {
        adapters = new EquipmentChooseAdapter(EquipmentActivity.this, datas, "3");
        lvRepository.setAdapter(adapters);
    }


    @Override
    public void initListener() {
        lvRepository.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the clicked row in the current adapter before the list may be replaced.
                adapters.setPosition(position);
                // The label comes through the ListView from the adapter, so the adapter must hold
                // the strings added to datas.
                names = (String) lvRepository.getItemAtPosition(position);
                // Appended on every click, though only the type "2" branch uses path.
                path = path + names + "-";
                // Only the first level drills down. Setting type to "2" makes the next click
                // return path instead of drilling again.
                if (type.equals("1")) {
                    type = "2";
                    // Cleared so that only the chosen category's subcategories remain. An unlisted
                    // category leaves the list empty.
                    datas.clear();
                    switch (names) {
                        case "汽轮机":
                            datas.add("调节阀调节特性保养");
                            datas.add("调节阀易损件");
                            datas.add("凝结水泵");
                            datas.add("循环水泵");
                            datas.add("给水泵");
                            datas.add("西门子液压旁路");
                            break;
                        case "锅炉":
                            datas.add("调节阀调节特性保养");
                            datas.add("调节阀易损件");
                            datas.add("磨煤机");
                            break;
                        case "热控设备及系统":
                            datas.add("OVATION DCS系统");
                            datas.add("TSI测振系统");
                            datas.add("执行机构控制原件");
                            break;
                        case "电气设备及系统":
                            datas.add("电动机");
                            datas.add("变频器");
                            datas.add("厂用变压器");
                            break;
                        case "燃料及化水设备":
                            datas.add("反渗透设备");
                            datas.add("阀门");
                            datas.add("减速机");
                            break;
                    }
                    // Rebuilt after type becomes "2", so the adapter gets the new mode along with
                    // the subcategories.
                    setAdapter2();
                } else if (type.equals("2")) {
                    // Returns the whole path, trailing '-' included (for example "锅炉-磨煤机-"), under
                    // "name", and closes.
                    Intent intent = new Intent();
                    intent.putExtra("name", path);
                    EquipmentActivity.this.setResult(RESULT_OK, intent);
                    EquipmentActivity.this.finish();
                } else {
                    // Every other type, such as "3", "4" or "5", returns only the clicked label.
                    Intent intent = new Intent();
                    intent.putExtra("name", names);
                    EquipmentActivity.this.setResult(RESULT_OK, intent);
                    EquipmentActivity.this.finish();
                }
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        // Reached through the listener the binder puts on iv_back; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
