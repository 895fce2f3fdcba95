/*
 * Shows the names from the labels string array as a single-choice list with the caller's current
 * label checked, and returns the tapped label as the result.
 */
package com.cyrirex.equipment.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.ui.BaseActivity;

import java.util.Arrays;
import java.util.List;

/**
 * 选择个人标签，结果码 103 带回 label
 */
public class LabelActivity extends BaseActivity {
    private ListView lvLabel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_label;
    }

    @Override
    protected boolean isCanBack() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setToolbarTitle("个人标签");
        // Arrays.asList gives a fixed-size view backed by the array, which is enough since the
        // list is only read.
        List<String> labels = Arrays.asList(getResources().getStringArray(R.array.labels));
        lvLabel = (ListView) findViewById(R.id.lv_label);
        lvLabel.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvLabel.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, labels));
        // indexOf returns -1 when the passed label is null or not among the array's entries.
        lvLabel.setItemChecked(labels.indexOf(getIntent().getStringExtra("label")), true);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initListener() {
        lvLabel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("label", (String) lvLabel.getItemAtPosition(position));
                // The result code is 103 rather than RESULT_OK, so the caller must check for 103
                // to read label.
                setResult(103, intent);
                finish();
            }
        });
    }
}
