/*
 * Builds a decorated nickname preview from three marks chosen in spinners and the typed text, and
 * pushes each new string to the list adapter. start, middle and end hold the current spinner
 * choices and are seeded from item 0 of each array, so every part has a value from the start. Each
 * spinner selection and each text edit calls changeText, which joins the parts around the trimmed
 * name or a placeholder. It then hands the result to NickNameAdapter.changeText. The listed
 * entries are Utils.nickNames, as prepared by MainActivity.setupList.
 */
package com.vellano.name_generator.activitites;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.AdmobHelp;
import com.vellano.name_generator.R;
import com.vellano.name_generator.adapters.NickNameAdapter;
import com.vellano.name_generator.utils.Utils;

public class NickNameActivity extends AppCompatActivity {

  /**
   * Label views beside the spinners; each is hidden once its spinner moves off position 0, and
   * nothing in this class shows it again.
   */
  private TextView textView_left, textView_right, textView_middle;

  private Spinner spinnerStart, spinnerMiddle, spinnerEnd;
  private EditText editText_NickName;
  private NickNameAdapter nickNameAdapter;
  /**
   * Current mark strings. They are seeded in onCreate and replaced on every selection, and
   * changeText reads them.
   */
  private String start, middle, end;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_nick_name);

    AdmobHelp.getInstance().loadNativebanner(this);


    Drawable d = getResources().getDrawable(R.drawable.mtitle);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setBackgroundDrawable(d);
      this.setTitle("");
    }

    // init fills the view fields, so it must run before the spinner loaders and the text watcher,
    // which use them.
    init();

    // Each of the three arrays needs at least one item, or this index throws.
    start = getResources().getStringArray(R.array.start_mark)[0];
    middle = getResources().getStringArray(R.array.middel_mark)[0];
    end = getResources().getStringArray(R.array.end_mark)[0];

    loadSpinnerStart();
    loadSpinnerMiddle();
    loadSpinnerEnd();

    RecyclerView recyclerView = findViewById(R.id.recycler_view_nick_name);
    // The adapter is assigned before the text watcher is added, so edits that call changeText find
    // it already set.
    nickNameAdapter = new NickNameAdapter(this, Utils.nickNames);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(nickNameAdapter);

    editText_NickName.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Fires on every edit, deletions included, so the preview follows the field character
            // by character.
            changeText();
          }

          @Override
          public void afterTextChanged(Editable s) {}
        });
  }

  private void init() {
    textView_right = findViewById(R.id.text_view_right);
    textView_left = findViewById(R.id.text_view_left);
    textView_middle = findViewById(R.id.text_view_middle);
    spinnerStart = findViewById(R.id.spinner_first);
    spinnerMiddle = findViewById(R.id.spinner_middle);
    spinnerEnd = findViewById(R.id.spinner_last);
    editText_NickName = findViewById(R.id.edit_text_nickName);
  }

  private void loadSpinnerStart() {
    ArrayAdapter<CharSequence> adapter =
        ArrayAdapter.createFromResource(
            this, R.array.start_mark, android.R.layout.simple_spinner_item);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinnerStart.setAdapter(adapter);
    spinnerStart.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Choosing position 0 leaves the label as it is, so a label hidden by an earlier
            // choice stays hidden.
            if (position != 0) textView_left.setVisibility(View.GONE);

            // position indexes the same array that the spinner adapter was created from, so the
            // stored mark matches the shown item.
            start = getResources().getStringArray(R.array.start_mark)[position];
            changeText();
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {}
        });
  }

  private void loadSpinnerMiddle() {
    ArrayAdapter<CharSequence> adapter =
        ArrayAdapter.createFromResource(
            this, R.array.middel_mark, android.R.layout.simple_spinner_item);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinnerMiddle.setAdapter(adapter);
    spinnerMiddle.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position != 0) textView_middle.setVisibility(View.GONE);

            // Same pattern as the start spinner: position indexes middel_mark, the array this
            // spinner's adapter was created from.
            middle = getResources().getStringArray(R.array.middel_mark)[position];
            changeText();
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {}
        });
  }

  private void loadSpinnerEnd() {
    ArrayAdapter<CharSequence> adapter =
        ArrayAdapter.createFromResource(
            this, R.array.end_mark, android.R.layout.simple_spinner_item);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinnerEnd.setAdapter(adapter);
    spinnerEnd.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position != 0) textView_right.setVisibility(View.GONE);

            // Same pattern again: position indexes end_mark, the array this spinner's adapter was
            // created from.
            end = getResources().getStringArray(R.array.end_mark)[position];
            changeText();
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {}
        });
  }

  private void changeText() {
    // Example with start "[", middle "" and end "]": the field "  Sam " gives "[Sam]", while an
    // empty or all-space field gives "[Nick Name]".
    if (editText_NickName.getText().toString().trim().length() > 0)
      nickNameAdapter.changeText(start + middle + editText_NickName.getText().toString().trim() + end);
    else nickNameAdapter.changeText(start + middle + "Nick Name" + end);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Every item returns true, but only the up arrow goes back; other items are reported as
    // handled with no action.
    if (item.getItemId() == android.R.id.home) super.onBackPressed();
    return true;
  }
}
