/*
 * Shows a screen of exam instruction cards that the user narrows by typing speed (30 or 40 WPM)
 * and by language (English, Hindi or Marathi). A fixed catalog of entries is built once into
 * dataList, and every selection change rewrites the shared selectedWPM or selectedLang field and
 * then calls getFilteredList. That method refills filteredList, the list the RecyclerView adapter
 * was built on. A stored student profile can preselect the speed and hide the radio button for a
 * speed the student has no language for. init must run its steps in order: the catalog and the
 * profile check come before the adapter exists, and the first filtering happens only once the
 * adapter is attached.
 */
package cyratix.citybridge.com.gcctbc.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.google.gson.Gson;

import java.util.ArrayList;

import cyratix.citybridge.com.gcctbc.Adapter.InstructionsAdapter;
import cyratix.citybridge.com.gcctbc.Models.InstructionsModel;
import cyratix.citybridge.com.gcctbc.Models.StudentLoginModel;
import cyratix.citybridge.com.gcctbc.R;
import cyratix.citybridge.com.gcctbc.Utils.Preferences;

/**
 * The activity needs the layout's image and radio button ids and a Preferences store that may hold
 * the student profile as JSON.
 */
public class InstructionActivity extends BaseActivity {

    /**
     * dataList holds the full catalog and is only appended to, in prepareDataSet. filteredList is
     * the same object handed to the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<InstructionsModel> dataList, filteredList;
    private InstructionsAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private Context context;
    /**
     * The single zoom animation is shared by both WPM images, so clicking one reuses the instance
     * the other may have used.
     */
    private Animation animation;

    private ImageView img30WPM, img40WPM, imgEng, imgHin, imgMar;
    private RadioButton radioButton30, radioButton40, radioButtonEng, radioButtonHin, radioButtonMar;
    /**
     * These strings are the keys stored on each InstructionsModel and compared case-insensitively
     * in getFilteredList. Changing one changes which catalog entries match, because prepareDataSet
     * tags each entry with these same fields.
     */
    private String ENG = "english", HIN = "hindi", MAR = "marathi", WPM30 = "30 WPM", WPM40 = "40 WPM";
    /**
     * The current filter starts at 30 WPM and English. This matches the English radio button
     * checked in init, and checkForUserSelectedExam may override the speed before the first
     * filtering.
     */
    private String selectedWPM = WPM30, selectedLang = ENG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because every findViewById there looks up views in
        // it.
        setContentView(R.layout.activity_instruction);
        setToolbarWithTitle("Exam Instructions");
        init();
    }

    private void init() {

        // Drawables, the animation and the adapter are all created from this activity context.
        context = this;

        animation = AnimationUtils.loadAnimation(context, R.anim.zoom_in);

        // Both lists start empty; prepareDataSet fills dataList, and getFilteredList is the only
        // place that fills filteredList.
        dataList = new ArrayList<InstructionsModel>();
        filteredList = new ArrayList<InstructionsModel>();

        img30WPM = (ImageView) findViewById(R.id.img_30_wpm);
        img40WPM = (ImageView) findViewById(R.id.img_40_wpm);

        imgEng = (ImageView) findViewById(R.id.img_eng_lang);
        imgHin = (ImageView) findViewById(R.id.img_hin_lang);
        imgMar = (ImageView) findViewById(R.id.img_mar_lang);

        radioButton30 = (RadioButton) findViewById(R.id.radio_30_wpm);
        radioButton40 = (RadioButton) findViewById(R.id.radio_40_wpm);

        radioButtonEng = (RadioButton) findViewById(R.id.radio_eng);
        radioButtonHin = (RadioButton) findViewById(R.id.radio_hin);
        radioButtonMar = (RadioButton) findViewById(R.id.radio_mar);

        // default selection 30 wpm for eng
        radioButtonEng.setChecked(true);

        // The Preferences context is assigned here, before checkForUserSelectedExam reads the
        // stored student model below.
        Preferences.appContext = context;
        // The catalog must exist before setUpRecyclerView, because setUpRecyclerView runs the
        // first filter over dataList.
        prepareDataSet();
        // Listeners are attached before the adapter is created. This is harmless only because init
        // runs synchronously inside onCreate, so no click can reach getFilteredList while mAdapter
        // is still null.
        setListeners();
        // The profile check runs before the adapter setup so that the first filtered list already
        // uses the speed chosen from the stored profile.
        checkForUserSelectedExam();
        setUpRecyclerView();
    }

    /**
     * Each listener writes one selection field and then refilters. The image listeners also swap
     * drawables to mark the choice. The radio listeners change only the field and the list.
     */
    private void setListeners() {
        img30WPM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img30WPM.setAnimation(animation);
                // The clicked image gets its selected drawable and the other speed image gets its
                // unselected one, so exactly one of the two looks active.
                img30WPM.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.select_30));
                img40WPM.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.unselect_40));
                selectedWPM = WPM30;
                getFilteredList();

            }
        });

        img40WPM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img40WPM.setAnimation(animation);
                img40WPM.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.select_40));
                img30WPM.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.unselect_30));

                selectedWPM = WPM40;
                getFilteredList();
            }
        });

        // Language images route through selectButtonLanguage, which repaints all three images from
        // selectedLang. The field must therefore be assigned before that call.
        imgEng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLang = ENG;
                selectButtonLanguage();
                getFilteredList();
            }
        });

        imgHin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLang = HIN;
                selectButtonLanguage();
                getFilteredList();
            }
        });

        imgMar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLang = MAR;
                selectButtonLanguage();
                getFilteredList();
            }
        });

        // Only a user click triggers these handlers. Calling setChecked from code, as
        // checkForUserSelectedExam does, leaves selectedWPM to be assigned directly there.
        radioButton30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedWPM = WPM30;
                getFilteredList();
            }
        });

        radioButton40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedWPM = WPM40;
                getFilteredList();
            }
        });

        radioButtonEng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLang = ENG;
                getFilteredList();
            }
        });

        radioButtonHin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLang = HIN;
                getFilteredList();
            }
        });

        radioButtonMar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLang = MAR;
                getFilteredList();
            }
        });
    }

    /**
     * The adapter is built on filteredList while that list is still empty. getFilteredList then
     * fills it and hands it back through updateAdapter.
     */
    private void setUpRecyclerView() {

        mAdapter = new InstructionsAdapter(context, filteredList);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The grid has two columns, so the five entries of a 30 WPM filter take three rows with
        // one card on the last row. The six entries of a 40 WPM filter take three full rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        mRecyclerView.setAdapter(mAdapter);
        getFilteredList();
    }

    /**
     * The stored profile is a JSON string parsed into StudentLoginModel. A "-" in a speed's
     * language field means the student has no language at that speed. Only 40 available hides the
     * 30 radio and selects 40. Only 30 available hides the 40 radio and selects 30. Both available
     * selects 30 with both radios visible. If both are "-" or no profile is stored, nothing
     * changes and the default 30 WPM stays in effect. Both getters must return non-null strings,
     * since equalsIgnoreCase is called on each one directly.
     */
    private void checkForUserSelectedExam() {
        if (Preferences.getStudentModel() != null) {
            StudentLoginModel studentLoginModel = new Gson().fromJson(Preferences.getStudentModel(), StudentLoginModel.class);

            // For example, a getGetLang30WPM of "-" and a getGetLang40WPM of "hindi" take this
            // first branch, leaving only the 40 WPM option visible and selected.
            if (studentLoginModel.getGetLang30WPM().equalsIgnoreCase("-") && !studentLoginModel.getGetLang40WPM().equalsIgnoreCase("-")) {
                radioButton30.setVisibility(View.GONE);
                radioButton40.setChecked(true);
                selectedWPM = WPM40;

            } else if (studentLoginModel.getGetLang40WPM().equalsIgnoreCase("-") && !studentLoginModel.getGetLang30WPM().equalsIgnoreCase("-")) {
                radioButton40.setVisibility(View.GONE);
                radioButton30.setChecked(true);
                selectedWPM = WPM30;

            } else if (!studentLoginModel.getGetLang30WPM().equalsIgnoreCase("-") && !studentLoginModel.getGetLang40WPM().equalsIgnoreCase("-")) {
                radioButton30.setChecked(true);
                selectedWPM = WPM30;
            }
        }
    }

    private void checkForUserSelectedExamNew() {
        if (Preferences.getStudentModel() != null) {
            StudentLoginModel studentLoginModel = new Gson().fromJson(Preferences.getStudentModel(), StudentLoginModel.class);

            if (studentLoginModel.getGetLang30WPM().equalsIgnoreCase("-") && !studentLoginModel.getGetLang40WPM().equalsIgnoreCase("-")) {
                radioButton30.setVisibility(View.GONE);
                radioButton40.setChecked(true);
                selectedWPM = WPM40;

            } else if (studentLoginModel.getGetLang40WPM().equalsIgnoreCase("-") && !studentLoginModel.getGetLang30WPM().equalsIgnoreCase("-")) {
                radioButton40.setVisibility(View.GONE);
                radioButton30.setChecked(true);
                selectedWPM = WPM30;

            } else if (!studentLoginModel.getGetLang30WPM().equalsIgnoreCase("-") && !studentLoginModel.getGetLang40WPM().equalsIgnoreCase("-")) {
                radioButton30.setChecked(true);
                selectedWPM = WPM30;
            }
        }
    }

    /**
     * Exactly one of the three language images gets its active drawable and the other two get
     * their off drawables. Only ENG, HIN and MAR are ever assigned to selectedLang, so one branch
     * always matches.
     */
    private void selectButtonLanguage() {
        if (selectedLang.equalsIgnoreCase(ENG)) {
            imgEng.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.english_active_button));
            imgHin.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.hindi_off_button));
            imgMar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.marathi_off_button));

        } else if (selectedLang.equalsIgnoreCase(HIN)) {
            imgEng.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.english_off_button));
            imgHin.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.hindi_active_button));
            imgMar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.marathi_off_button));

        } else if (selectedLang.equalsIgnoreCase(MAR)) {
            imgEng.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.english_off_button));
            imgHin.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.hindi_off_button));
            imgMar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.marathi_active_button));
        }
    }

    /**
     * The catalog has 33 entries, each tagged with a WPM string, a language string, a drawable and
     * a folder path shaped like instructions/type/speed/language. At 30 WPM each language gets
     * five entries: objective, email, letter, statement and passage. At 40 WPM each language gets
     * six, because the letter entry is split into business and personal. The insertion order here
     * is the order cards appear after filtering.
     */
    private void prepareDataSet() {

        // objective all languages 30 wpm
        InstructionsModel instructionsModel = new InstructionsModel();
        // Each entry gets a fresh InstructionsModel because the list keeps references. Reusing one
        // object would make every slot point to the last values set.
        instructionsModel.setDrawable(R.drawable.objective);
        instructionsModel.setInstruction_name("Objective Instruction");
        instructionsModel.setWPM(WPM30);
        instructionsModel.setLanguage(ENG);
        instructionsModel.setFolder_path("instructions/objective/30/english");
        dataList.add(instructionsModel);

        // The variable is reassigned to a new model before each add, so the earlier entry added to
        // dataList is left untouched.
        instructionsModel = new InstructionsModel();
        instructionsModel.setDrawable(R.drawable.objective);
        instructionsModel.setInstruction_name("Objective Instruction");
        instructionsModel.setWPM(WPM30);
        instructionsModel.setLanguage(HIN);
        instructionsModel.setFolder_path("instructions/objective/30/hindi");
        dataList.add(instructionsModel);

        instructionsModel = new InstructionsModel();
        instructionsModel.setDrawable(R.drawable.objective);
        instructionsModel.setInstruction_name("Objective Instruction");
        instructionsModel.setWPM(WPM30);
        instructionsModel.setLanguage(MAR);
        instructionsModel.setFolder_path("instructions/objective/30/marathi");
        dataList.add(instructionsModel);

        // objective all languages 40 wpm
        instructionsModel = new InstructionsModel();
        instructionsModel.setDrawable(R.drawable.objective);
        instructionsModel.setInstruction_name("Objective Instruction");
        instructionsModel.setWPM(WPM40);
        instructionsModel.setLanguage(ENG);
        instructionsModel.setFolder_path("instructions/objective/40/english");
        dataList.add(instructionsModel);

        instructionsModel = new InstructionsModel();
        instructionsModel.setDrawable(R.drawable.objective);
        instructionsModel.setInstruction_name("Objective Instruction");
        instructionsModel.setWPM(WPM40);
        instructionsModel.setLanguage(HIN);
        instructionsModel.setFolder_path("instructions/objective/40/hindi");
        dataList.add(instructionsModel);

        instructionsModel = new InstructionsModel();
        instructionsModel.setDrawable(R.drawable.objective);
        instructionsModel.setInstruction_name("Objective Instruction");
        instructionsModel.setWPM(WPM40);
        instructionsModel.setLanguage(MAR);
        instructionsModel.setFolder_path("instructions/objective/40/marathi");
        dataList.add(instructionsModel);

        /////////////////////////////////////////////////////////////////////////////////////////
        // email all languages 30 wpm
        instructionsModel = new InstructionsModel();
        // The setter order differs between entries here, but each entry still gets all five fields
        // set before it is added. getFilteredList needs language and WPM to be non-null.
        instructionsModel.setInstruction_name("Email Instruction");
        instructionsModel.setWPM(WPM30);
        instructionsModel.setLanguage(ENG);
        instructionsModel.setFolder_path("instructions/email/30/english");
        instructionsModel.setDrawable(R.drawable.email);
        dataList.add(instructionsModel);

        instructionsModel = new InstructionsModel();
        instructionsModel.setInstruction_name("Email Instruction");
        instructionsModel.setWPM(WPM30);
        instructionsModel.setLanguage(HIN);
        instructionsModel.setDrawable(R.drawable.email);
        instructionsModel.setFolder_path("instructions/email/30/hindi");
        dataList.add(instructionsModel);

        instructionsModel = new InstructionsModel();
        instructionsModel.setInstruction_name("Email Instruction");
        instructionsModel.setWPM(WPM30);
        instructionsModel.setLanguage(MAR);
        instructionsModel.setDrawable(R.drawable.email);
        instructionsModel.setFolder_path("instructions/email/30/marathi");
        dataList.add(instructionsModel);

        // email all languages 40 wpm
        instructionsModel = new InstructionsModel();
        instructionsModel.setInstruction_name("Email Instruction");
        instructionsModel.setWPM(WPM40);
        instructionsModel.setDrawable(R.drawable.email);
        instructionsModel.setLanguage(ENG);
        instructionsModel.setFolder_path("instructions/email/40/english");
        dataList.add(instructionsModel);

        instructionsModel = new InstructionsModel();
        instructionsModel.setDrawable(R.drawable.email);
        instructionsModel.setInstruction_name("Email Instruction");
        instructionsModel.setWPM(WPM40);
        instructionsModel.setLanguage(HIN);
        instructionsModel.setFolder_path("instructions/email/40/hindi");
        dataList.add(instructionsModel);

        instructionsModel = new InstructionsModel();
        instructionsModel.setDrawable(R.drawable.email);
        instructionsModel.setInstruction_name("Email Instruction");
        instructionsModel.setWPM(WPM40);
        instructionsModel.setLanguage(MAR);
        instructionsModel.setFolder_path("instructions/email/40/marathi");
        dataList.add(instructionsModel);
        /////////////////////////////////////////////////////////////////////////////////////////

        // letter all languages 30 wpm
        instructionsModel = new InstructionsModel();
        instructionsModel.setDrawable(R.drawable.letter);
        instructionsModel.setInstruction_name("Letter Instruction");
        instructionsModel.setWPM(WPM30);
        instructionsModel.setLanguage(ENG);
        instructionsModel.setFolder_path("instructions/letter/30/english");
        dataList.add(instructionsModel);

        instructionsModel = new InstructionsModel();
        instructionsModel.setDrawable(R.drawable.letter);
        instructionsModel.setInstruction_name("Letter Instruction");
        instructionsModel.setWPM(WPM30);
        instructionsModel.setLanguage(HIN);
        instructionsModel.setFolder_path("instructions/letter/30/hindi");
        dataList.add(instructionsModel);

        instructionsModel = new InstructionsModel();
        instructionsModel.setDrawable(R.drawable.letter);
        instructionsModel.setInstruction_name("Letter Instruction");
        instructionsModel.setWPM(WPM30);
        instructionsModel.setLanguage(MAR);
        instructionsModel.setFolder_path("instructions/letter/30/marathi");
        dataList.add(instructionsModel);

        // letter business all languages 40 wpm
        instructionsModel = new InstructionsModel();
        // At 40 WPM the letter type has business and personal variants with their own folder
        // level. This is what gives the 40 WPM filter six cards instead of five.
        instructionsModel.setDrawable(R.drawable.letter);
        instructionsModel.setInstruction_name("Letter Business Instruction");
        instructionsModel.setWPM(WPM40);
        instructionsModel.setLanguage(ENG);
        instructionsModel.setFolder_path("instructions/letter/40/business/english");
        dataList.add(instructionsModel);

        instructionsModel = new InstructionsModel();
        instructionsModel.setDrawable(R.drawable.letter);
        instructionsModel.setInstruction_name("Letter Business Instruction");
        instructionsModel.setWPM(WPM40);
        instructionsModel.setLanguage(HIN);
        instructionsModel.setFolder_path("instructions/letter/40/business/hindi");
        dataList.add(instructionsModel);

        instructionsModel = new InstructionsModel();
        instructionsModel.setDrawable(R.drawable.letter);
        instructionsModel.setInstruction_name("Letter Business Instruction");
        instructionsModel.setWPM(WPM40);
        instructionsModel.setLanguage(MAR);
        instructionsModel.setFolder_path("instructions/letter/40/business/marathi");
        dataList.add(instructionsModel);

        // letter personal all languages 40 wpm
        instructionsModel = new InstructionsModel();
        // The personal variant shares the letter drawable with the business one; only the name and
        // folder path tell the two cards apart.
        instructionsModel.setDrawable(R.drawable.letter);
        instructionsModel.setInstruction_name("Letter Personal Instruction");
        instructionsModel.setWPM(WPM40);
        instructionsModel.setLanguage(ENG);
        instructionsModel.setFolder_path("instructions/letter/40/personal/english");
        dataList.add(instructionsModel);

        instructionsModel = new InstructionsModel();
        instructionsModel.setDrawable(R.drawable.letter);
        instructionsModel.setInstruction_name("Letter Personal Instruction");
        instructionsModel.setWPM(WPM40);
        instructionsModel.setLanguage(HIN);
        instructionsModel.setFolder_path("instructions/letter/40/personal/hindi");
        dataList.add(instructionsModel);

        instructionsModel = new InstructionsModel();
        instructionsModel.setDrawable(R.drawable.letter);
        instructionsModel.setInstruction_name("Letter Personal Instruction");
        instructionsModel.setWPM(WPM40);
        instructionsModel.setLanguage(MAR);
        instructionsModel.setFolder_path("instructions/letter/40/personal/marathi");
        dataList.add(instructionsModel);

        /////////////////////////////////////////////////////////////////////////////////////////
        // statement all languages 30 wpm
        instructionsModel = new InstructionsModel();
        // The statement entries follow the same three-language, two-speed pattern as objective and
        // email, adding six entries in total.
        instructionsModel.setDrawable(R.drawable.statement);
        instructionsModel.setInstruction_name("Statement Instruction");
        instructionsModel.setWPM(WPM30);
        instructionsModel.setLanguage(ENG);
        instructionsModel.setFolder_path("instructions/statement/30/english");
        dataList.add(instructionsModel);

        instructionsModel = new InstructionsModel();
        instructionsModel.setDrawable(R.drawable.statement);
        instructionsModel.setInstruction_name("Statement Instruction");
        instructionsModel.setWPM(WPM30);
        instructionsModel.setLanguage(HIN);
        instructionsModel.setFolder_path("instructions/statement/30/hindi");
        dataList.add(instructionsModel);

        instructionsModel = new InstructionsModel();
        instructionsModel.setDrawable(R.drawable.statement);
        instructionsModel.setInstruction_name("Statement Instruction");
        instructionsModel.setWPM(WPM30);
        instructionsModel.setLanguage(MAR);
        instructionsModel.setFolder_path("instructions/statement/30/marathi");
        dataList.add(instructionsModel);

        // statement all languages 40 wpm
        instructionsModel = new InstructionsModel();
        instructionsModel.setDrawable(R.drawable.statement);
        instructionsModel.setInstruction_name("Statement Instruction");
        instructionsModel.setWPM(WPM40);
        instructionsModel.setLanguage(ENG);
        instructionsModel.setFolder_path("instructions/statement/40/english");
        dataList.add(instructionsModel);

        instructionsModel = new InstructionsModel();
        instructionsModel.setDrawable(R.drawable.statement);
        instructionsModel.setInstruction_name("Statement Instruction");
        instructionsModel.setWPM(WPM40);
        instructionsModel.setLanguage(HIN);
        instructionsModel.setFolder_path("instructions/statement/40/hindi");
        dataList.add(instructionsModel);

        instructionsModel = new InstructionsModel();
        instructionsModel.setDrawable(R.drawable.statement);
        instructionsModel.setInstruction_name("Statement Instruction");
        instructionsModel.setWPM(WPM40);
        instructionsModel.setLanguage(MAR);
        instructionsModel.setFolder_path("instructions/statement/40/marathi");
        dataList.add(instructionsModel);
        /////////////////////////////////////////////////////////////////////////////////////////

        // passage all languages 30 wpm
        instructionsModel = new InstructionsModel();
        // The passage entries use the speed_passage drawable and are added last, so the passage
        // card always ends each filtered list.
        instructionsModel.setDrawable(R.drawable.speed_passage);
        instructionsModel.setInstruction_name("Passage Instruction");
        instructionsModel.setWPM(WPM30);
        instructionsModel.setLanguage(ENG);
        instructionsModel.setFolder_path("instructions/passage/30/english");
        dataList.add(instructionsModel);

        instructionsModel = new InstructionsModel();
        instructionsModel.setDrawable(R.drawable.speed_passage);
        instructionsModel.setInstruction_name("Passage Instruction");
        instructionsModel.setWPM(WPM30);
        instructionsModel.setLanguage(HIN);
        instructionsModel.setFolder_path("instructions/passage/30/hindi");
        dataList.add(instructionsModel);

        instructionsModel = new InstructionsModel();
        instructionsModel.setDrawable(R.drawable.speed_passage);
        instructionsModel.setInstruction_name("Passage Instruction");
        instructionsModel.setWPM(WPM30);
        instructionsModel.setLanguage(MAR);
        instructionsModel.setFolder_path("instructions/passage/30/marathi");
        dataList.add(instructionsModel);

        // These three passage entries at 40 WPM have no separate heading comment but complete the
        // passage set across both speeds.
        instructionsModel = new InstructionsModel();
        instructionsModel.setDrawable(R.drawable.speed_passage);
        instructionsModel.setInstruction_name("Passage Instruction");
        instructionsModel.setWPM(WPM40);
        instructionsModel.setLanguage(ENG);
        instructionsModel.setFolder_path("instructions/passage/40/english");
        dataList.add(instructionsModel);

        instructionsModel = new InstructionsModel();
        instructionsModel.setDrawable(R.drawable.speed_passage);
        instructionsModel.setInstruction_name("Passage Instruction");
        instructionsModel.setWPM(WPM40);
        instructionsModel.setLanguage(HIN);
        instructionsModel.setFolder_path("instructions/passage/40/hindi");
        dataList.add(instructionsModel);

        instructionsModel = new InstructionsModel();
        instructionsModel.setDrawable(R.drawable.speed_passage);
        instructionsModel.setInstruction_name("Passage Instruction");
        instructionsModel.setWPM(WPM40);
        instructionsModel.setLanguage(MAR);
        instructionsModel.setFolder_path("instructions/passage/40/marathi");
        dataList.add(instructionsModel);
    }

    /**
     * The result is rebuilt from scratch on every selection change. For example, with selectedLang
     * HIN and selectedWPM 40 WPM, it keeps the six Hindi 40 WPM entries in catalog order:
     * objective, email, letter business, letter personal, statement and passage. mAdapter must
     * already be assigned, which setUpRecyclerView guarantees before its own first call.
     */
    private ArrayList<InstructionsModel> getFilteredList() {
        // Clearing first stops matches from earlier selections piling up. The list holds the same
        // model objects as dataList, not copies.
        filteredList.clear();

        for (InstructionsModel model : dataList) {
            // An entry is kept only when both its language and its speed match the current fields,
            // compared case-insensitively.
            if (model.getLanguage().equalsIgnoreCase(selectedLang) && model.getWPM().equalsIgnoreCase(selectedWPM)) {
                filteredList.add(model);
            }
        }

        // The adapter receives the same list instance it was constructed with, so the refreshed
        // contents are what it displays.
        mAdapter.updateAdapter(filteredList);
        return filteredList;
    }
}
