/*
 * Builds the post-exam review list: each row shows the numbered question and its four options in
 * the language held by AppConstants.selectedLanguage, then colours them by comparing option text
 * with the correct answer and the user's selected answer. All matching is textual and
 * case-insensitive on the displayed, trimmed option strings, so the correct-answer field for the
 * chosen language must hold the same text as one of its options. Rows whose first English option
 * is one of trueFalseOptions hide options 3 and 4. The list is fixed at construction, with no
 * update method.
 */
package cyratix.citybridge.com.gcctbc.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import cyratix.citybridge.com.gcctbc.Models.QuestionAnswerModel;
import cyratix.citybridge.com.gcctbc.R;
import cyratix.citybridge.com.gcctbc.Utils.AppConstants;

public class ExamSummaryAdapter extends RecyclerView.Adapter<ExamSummaryAdapter.TableListViewHolder> {
    private Context context;


    private ArrayList<QuestionAnswerModel> queAnsList;

    public ExamSummaryAdapter(Context context, ArrayList<QuestionAnswerModel> quesAnsList) {
        this.context = context;
        this.queAnsList = quesAnsList;
    }

    @NonNull
    @Override
    public TableListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.
                from(parent.getContext()).inflate(R.layout.item_of_exam_summary, parent, false);
        final TableListViewHolder viewHolder = new TableListViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return viewHolder;
    }
    /**
     * Entries checked against each question's first English option; a match marks the question as
     * a two-option type.
     */
    public static String[] trueFalseOptions = new String[]
            {"TRUE","\u0938\u0939\u0940 ","\u092c\u0930\u094b\u092c\u0930"};
    @Override
    public void onBindViewHolder(@NonNull TableListViewHolder holder, int position) {
        QuestionAnswerModel quesAns = queAnsList.get(position);
        // The English correct answer is the default and is replaced only when the language is
        // MARATHI or HINDI, so any other setting, including ENGLISH, compares against the English
        // text.
        String correctAnswer = quesAns.getCorrect_ans_eng().trim();
        if (AppConstants.selectedLanguage == "MARATHI") {
            correctAnswer = quesAns.getCorrect_ans_marathi().trim();
        } else if (AppConstants.selectedLanguage == "HINDI") {
            correctAnswer = quesAns.getCorrect_ans_hindi().trim();
        }

        // May be null or empty when the question was skipped; equalsIgnoreCase with null returns
        // false, so the green step below still marks the correct option but ticks no checkbox.
        String selectedAnswer = quesAns.getSelectedAnswer();

        // True/false questions only have two options
        if(Arrays.asList(trueFalseOptions).contains(quesAns.getOption1_eng())){
         holder.option3.setVisibility(View.GONE);
         holder.option4.setVisibility(View.GONE);
            holder.img_option3.setVisibility(View.GONE);
            holder.img_option4.setVisibility(View.GONE);
        } else {
            holder.option3.setVisibility(View.VISIBLE);
            holder.option4.setVisibility(View.VISIBLE);
            holder.img_option3.setVisibility(View.VISIBLE);
            holder.img_option4.setVisibility(View.VISIBLE);
        }

        // Option text is trimmed before display, which lets the later comparisons read getText()
        // directly against the trimmed correct answer.
        if (AppConstants.selectedLanguage == "ENGLISH") {

            holder.txtQuestion.setText((position + 1) + ".  " + quesAns.getQuestion_eng());
            holder.option1.setText(quesAns.getOption1_eng().trim());
            holder.option2.setText(quesAns.getOption2_eng().trim());
            holder.option3.setText(quesAns.getOption3_eng().trim());
            holder.option4.setText(quesAns.getOption4_eng().trim());

        } else if (AppConstants.selectedLanguage == "MARATHI") {
            holder.txtQuestion.setText((position + 1) + ".  " + quesAns.getQuestion_marathi());
            holder.option1.setText(quesAns.getOption1_marathi().trim());
            holder.option2.setText(quesAns.getOption2_marathi().trim());
            holder.option3.setText(quesAns.getOption3_marathi().trim());
            holder.option4.setText(quesAns.getOption4_marathi().trim());

        } else if (AppConstants.selectedLanguage == "HINDI") {
            holder.txtQuestion.setText((position + 1) + ".  " + quesAns.getQuestion_hindi());
            holder.option1.setText(quesAns.getOption1_hindi().trim());
            holder.option2.setText(quesAns.getOption2_hindi().trim());
            holder.option3.setText(quesAns.getOption3_hindi().trim());
            holder.option4.setText(quesAns.getOption4_hindi().trim());

        }

        // Colours and checkboxes are reset before highlighting for the same recycling reason;
        // without this, a row could keep ticks or colours left from another question.
        holder.option1.setTextColor(Color.BLACK);
        holder.option2.setTextColor(Color.BLACK);
        holder.option3.setTextColor(Color.BLACK);
        holder.option4.setTextColor(Color.BLACK);

        holder.img_option1.setBackgroundResource(R.drawable.checkbox_normal);
        holder.img_option2.setBackgroundResource(R.drawable.checkbox_normal);
        holder.img_option3.setBackgroundResource(R.drawable.checkbox_normal);
        holder.img_option4.setBackgroundResource(R.drawable.checkbox_normal);

        // Highlight the correct option in green
        if(holder.option1.getText().toString().equalsIgnoreCase(correctAnswer.toString())){
            holder.option1.setTextColor(Color.parseColor("#09f21b"));
            if(holder.option1.getText().toString().equalsIgnoreCase(selectedAnswer)){
                holder.img_option1.setBackgroundResource(R.drawable.checkbox_selected);
            }


        } else  if(holder.option2.getText().toString().equalsIgnoreCase(correctAnswer.toString())){
            holder.option2.setTextColor(Color.parseColor("#09f21b"));
            if(holder.option2.getText().toString().equalsIgnoreCase(selectedAnswer)){
                holder.img_option2.setBackgroundResource(R.drawable.checkbox_selected);
            }
        } else  if(holder.option3.getText().toString().equalsIgnoreCase(correctAnswer.toString())){
            holder.option3.setTextColor(Color.parseColor("#09f21b"));
            if(holder.option3.getText().toString().equalsIgnoreCase(selectedAnswer)){
                holder.img_option3.setBackgroundResource(R.drawable.checkbox_selected);
            }
        } else  if(holder.option4.getText().toString().equalsIgnoreCase(correctAnswer.toString())){
            holder.option4.setTextColor(Color.parseColor("#09f21b"));
            if(holder.option4.getText().toString().equalsIgnoreCase(selectedAnswer)){
                holder.img_option4.setBackgroundResource(R.drawable.checkbox_selected);
            }

        }
        // Mark a wrongly selected option in red
        if(quesAns.getSelectedAnswer() != null && !quesAns.getSelectedAnswer().isEmpty()) {


            // When the selection differs from the correct answer, the first option whose text
            // equals it turns red and its box is ticked. If the selection is the correct option,
            // nothing changes here and the green from above stays. For example, correct "Pune" and
            // selected "Delhi" leave option 2 green and unticked and make option 3 red and ticked.
            // A selection that matches no option marks nothing.
            if (selectedAnswer.equalsIgnoreCase(holder.option1.getText().toString().trim())) {
                if (!holder.option1.getText().toString().trim().equalsIgnoreCase(correctAnswer.toString())) {
                    holder.option1.setTextColor(Color.parseColor("#d50000"));
                    holder.img_option1.setBackgroundResource(R.drawable.checkbox_selected);
                }

            } else if (selectedAnswer.equalsIgnoreCase(holder.option2.getText().toString().trim())) {
                if (!holder.option2.getText().toString().trim().equalsIgnoreCase(correctAnswer.toString())) {
                    holder.option2.setTextColor(Color.parseColor("#d50000"));
                    holder.img_option2.setBackgroundResource(R.drawable.checkbox_selected);
                }

            } else if (selectedAnswer.equalsIgnoreCase(holder.option3.getText().toString().trim())) {
                if (!holder.option3.getText().toString().trim().equalsIgnoreCase(correctAnswer.toString())) {
                    holder.option3.setTextColor(Color.parseColor("#d50000"));
                    holder.img_option3.setBackgroundResource(R.drawable.checkbox_selected);
                }

            } else if (selectedAnswer.equalsIgnoreCase(holder.option4.getText().toString().trim())) {
                if (!holder.option4.getText().toString().trim().equalsIgnoreCase(correctAnswer.toString())) {
                    holder.option4.setTextColor(Color.parseColor("#d50000"));
                    holder.img_option4.setBackgroundResource(R.drawable.checkbox_selected);
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return queAnsList.size();
    }

    /**
     * Holds the question text, four option labels and four checkbox images; option N always pairs
     * with img_optionN when colouring and ticking.
     */
    public static class TableListViewHolder extends RecyclerView.ViewHolder {
        private TextView txtQuestion;
        private TextView option1;
        private TextView option2;
        private TextView option3;
        private TextView option4;
        private ImageView img_option1;
        private ImageView img_option2;
        private ImageView img_option3;
        private ImageView img_option4;

        public TableListViewHolder(@NonNull View itemView) {
            super(itemView);

            txtQuestion = itemView.findViewById(R.id.txt_question);
            option1 = itemView.findViewById(R.id.txt_option_1);
            option2 = itemView.findViewById(R.id.txt_option_2);
            option3 = itemView.findViewById(R.id.txt_option_3);
            option4 = itemView.findViewById(R.id.txt_option_4);

            img_option1 = itemView.findViewById(R.id.radio_option_1);
            img_option2 = itemView.findViewById(R.id.radio_option_2);
            img_option3 = itemView.findViewById(R.id.radio_option_3);
            img_option4 = itemView.findViewById(R.id.radio_option_4);
        }
    }
}
