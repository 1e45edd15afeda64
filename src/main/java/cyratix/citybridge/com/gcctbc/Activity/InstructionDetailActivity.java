/*
 * Shows a horizontal, snapping strip of instruction images read from the app's assets, in a folder
 * taken from the "folder" extra whose last path segment is the chosen language. init finds the
 * views, builds the RecyclerView and adapter, reads the intent and wires the listeners.
 * resetFolderValue swaps the language segment, reloads every drawable, hands them to the adapter
 * and refreshes the counter and arrows. The arrows, the scroll-idle callback and each reset all
 * write the shared index position, and updateNavigators reads it. Tapping an image passes its
 * drawable to FullImageActivity through AppConstants.tempDrawable, which onDestroy clears.
 */
package cyratix.citybridge.com.gcctbc.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import cyratix.citybridge.com.gcctbc.Adapter.HorizontalImageAdapter;
import cyratix.citybridge.com.gcctbc.R;
import cyratix.citybridge.com.gcctbc.Utils.AppConstants;

public class InstructionDetailActivity extends BaseActivity {

    private LinearLayoutManager layoutManager;
    private HorizontalImageAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private ImageView imgNext;
    private ImageView imgPrev;
    private RadioButton radioButtonEng;
    private RadioButton radioButtonHin, radioButtonMar;
    private TextView txtImageCount;

    /**
     * Index of the image treated as current. The arrows, the idle-scroll callback and
     * resetFolderValue write it, and updateNavigators reads it for the counter and the arrow
     * visibility.
     */
    int position = 0;
    String folder;
    /**
     * Drawables on show, replaced whole on every language change. The next-arrow bound and the
     * item-click lookup index into it, so it must match what the adapter holds.
     */
    private ArrayList<Drawable> list;
    /**
     * These three names are matched inside the incoming path and also used as the folder segment
     * that is appended to it.
     */
    private final String ENG = "english";
    private final String HIN = "hindi";
    private final String MAR = "marathi";
    private String selectedLang = "english";
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction_detail);

        init();
    }

    private void init() {
        context = InstructionDetailActivity.this;
        list = new ArrayList<>();
        imgPrev = findViewById(R.id.img_prev);
        imgNext = findViewById(R.id.img_next);
        radioButtonEng = findViewById(R.id.radio_eng);
        radioButtonHin = findViewById(R.id.radio_hin);
        radioButtonMar = findViewById(R.id.radio_mar);
        txtImageCount = findViewById(R.id.txt_img_count);
        // setUpRecyclerView must run before setIntentData, because resetFolderValue uses
        // mRecyclerView and mAdapter. context is assigned first for the same reason.
        setUpRecyclerView();
        setIntentData();
        setListeners();
    }

    private void setIntentData() {
        setToolbarWithTitle("Hands Instructions");
        folder = getIntent().getStringExtra("folder");
        // The language comes from the incoming path first, so resetFolderValue rebuilds the same
        // folder. If no language name matches, selectedLang keeps "english" and no radio button
        // is checked.
        setSelectedLanguage();
        resetFolderValue();
    }

    private void setSelectedLanguage() {
        // Checks run in the order english, hindi, marathi, and the first substring match wins. For
        // example, "hands/hindi" selects HIN and checks the Hindi button.
        if (folder.contains(ENG)) {
            selectedLang = ENG;
            radioButtonEng.setChecked(true);
        } else if (folder.contains(HIN)) {
            selectedLang = HIN;
            radioButtonHin.setChecked(true);
        } else if (folder.contains(MAR)) {
            selectedLang = MAR;
            radioButtonMar.setChecked(true);
        }
    }

    // Strips the last path segment (the language folder) from the given path.
    private String removeLanguage(String folder) {
        // "hands/english" becomes "hands". An empty path, or one with no "/", returns null.
        if (folder != null && folder.length() > 0) {
            int lastIndex = folder.lastIndexOf("/");
            if (lastIndex != -1) {
                return folder.substring(0, lastIndex);
            }
        }
        return null;
    }

    /**
     * Resets to the first image and rebuilds the path for selectedLang. For example,
     * "hands/english" with Hindi selected becomes "hands/hindi", and the images are then reloaded
     * from there.
     */
    private void resetFolderValue() {
        position = 0;
        // Scrolls back to the start so the view agrees with position being reset to 0.
        mRecyclerView.smoothScrollToPosition(position);
        folder = removeLanguage(folder);
        folder += "/" + selectedLang;
        list = loadImageData();
        mAdapter.updateAdapter(list);
        if (list.size() == 0) {
            Toast.makeText(context, "File not found", Toast.LENGTH_SHORT).show();
        }
        updateNavigators();
    }

    /**
     * Adds one element for each name in the listing, even when opening that file failed, so list
     * indices follow the listing order and line up with adapter positions.
     */
    private ArrayList<Drawable> loadImageData() {
        ArrayList<Drawable> list = new ArrayList<>();
        String[] asset = null;

        try {
            // The listing gives bare file names, so each one is joined with folder before opening.
            asset = getAssets().list(folder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (String file : asset) {
            InputStream is = null;
            try {
                is = getAssets().open(folder + "/" + file);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Drawable d = Drawable.createFromStream(is, null);
            list.add(d);
            // The stream is closed only if the open succeeded.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    private void setListeners() {
        imgPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the first image; position never goes below 0 here.
                if (position != 0) {
                    position--;
                    mRecyclerView.smoothScrollToPosition(position);
                    updateNavigators();
                }
            }
        });

        imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the last index. For an empty list the bound is -1, so nothing moves.
                if (position < list.size() - 1) {
                    position++;
                    mRecyclerView.smoothScrollToPosition(position);
                    updateNavigators();
                }
            }
        });
        // Each language button only sets selectedLang. resetFolderValue then swaps the last path
        // segment and reloads the images.
        radioButtonEng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLang = ENG;
                resetFolderValue();
            }
        });
        radioButtonHin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLang = HIN;
                resetFolderValue();
            }
        });

        radioButtonMar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLang = MAR;
                resetFolderValue();
            }
        });
    }

    private void setUpRecyclerView() {
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // The adapter starts empty and is filled by the first resetFolderValue call.
        mAdapter = new HorizontalImageAdapter(context, new ArrayList<Drawable>(), new HorizontalImageAdapter.HorizontalImageAdapterInterface() {
            @Override
            public void onItemClicked(int pos) {
                // pos indexes list, which holds the same drawables the adapter was given. The
                // chosen drawable goes into the static AppConstants.tempDrawable for
                // FullImageActivity to read.
                AppConstants.tempDrawable = list.get(pos);
                startActivity(new Intent(context, FullImageActivity.class));
            }
        });
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // After a swipe settles, position follows the first visible item so the count and
                // arrows stay in step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    position = layoutManager.findFirstVisibleItemPosition();
                    updateNavigators();
                }
            }
        });
        // Snaps each swipe onto a single item, so the first visible item read in the idle callback
        // is the one on show.
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(mRecyclerView);
    }

    private void updateNavigators() {
        // The counter is 1-based: position 2 with 5 images shows "3/5". After a reset to an empty
        // folder it shows "0/0".
        if (list.size() != 0) {
            txtImageCount.setText(position + 1 + "/" + list.size());
        } else {
            txtImageCount.setText(position + "/" + list.size());
        }

        // With 0 or 1 images both arrows hide. With 3 images, position 0 shows only next, position
        // 2 shows only prev, and position 1 shows both.
        if (list.size() <= 1) {

            imgNext.setVisibility(View.INVISIBLE);
            imgPrev.setVisibility(View.INVISIBLE);
        } else {
            if (position == list.size() - 1) {
                imgNext.setVisibility(View.INVISIBLE);
                imgPrev.setVisibility(View.VISIBLE);
            } else if (position == 0) {
                imgPrev.setVisibility(View.INVISIBLE);
                imgNext.setVisibility(View.VISIBLE);
            } else {
                imgNext.setVisibility(View.VISIBLE);
                imgPrev.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared drawable so it is not held after this screen closes.
        AppConstants.tempDrawable = null;
    }
}
