/*
 * Lists every subfolder of the books folder, sorted by name, as a row showing the folder name as
 * book_code and a cover that MyApp's ShelfLoader loads in the background. Worker threads report
 * back through the public handler fields. The public methods let them rebuild the list, refresh it
 * or toast a message, and dialog 8 asks the user to log in. The reader is started for request code
 * 1, and its result rebuilds the list with a fresh loader.
 */
package com.prilano.shelf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.prilano.globalvars.MyApp;
import com.prilano.handler.AnonymousLoginHandler;
import com.prilano.handler.HandlerForgotPassword;
import com.prilano.handler.HandlerParserPagesXML;
import com.prilano.handler.HandlerParserPagesXML3;
import com.prilano.handler.SyncMyShelfHandler;
import com.prilano.settings2.LoginActivity;

import java.io.File;
import java.util.Arrays;

/** The shelf: a row per book folder, with its book_code and cover. */
public class ShelfListView extends AppCompatActivity {
    private String TAG = ShelfListView.class.getName();
    public AnonymousLoginHandler vAnonymousLoginHandler = new AnonymousLoginHandler(this);
    public HandlerForgotPassword vHandlerForgotPassword = new HandlerForgotPassword(this);
    public SyncMyShelfHandler vSyncMyShelfHandler = new SyncMyShelfHandler(this);
    public HandlerParserPagesXML vHandlerParserPagesXML = new HandlerParserPagesXML(this);
    public HandlerParserPagesXML3 vHandlerParserPagesXML3 = new HandlerParserPagesXML3(this);
    private ListView vListView;
    private ArrayAdapter<String> vAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vListView = new ListView(this);
        setContentView(vListView);
        setListViewAdapter();
    }

    public void setListViewAdapter(){
        MyApp vMyApp = (MyApp)getApplication();
        File vBooksDir = vMyApp.getBooksDir();
        // Only directories become rows, so stray files in the books folder are skipped. If the
        // books folder itself is missing, list returns null and the sort below throws
        // NullPointerException; the sync test expects that exception text in the toast and the
        // log.
        String[] vBookCodes = vBooksDir.list((dir, name) -> new File(dir, name).isDirectory());
        Arrays.sort(vBookCodes);
        // activity_list_item supplies text1 for the book code and the icon ImageView the cover
        // goes into.
        vAdapter = new ArrayAdapter<String>(this, android.R.layout.activity_list_item, android.R.id.text1, vBookCodes){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are recycled, so the cover is requested on every bind; loadCover tags the
                // ImageView with this book so a late decode for an earlier book is dropped.
                View vRow = super.getView(position, convertView, parent);
                vMyApp.shelfLoader.loadCover(new File(vBooksDir, getItem(position)), vRow.findViewById(android.R.id.icon));
                return vRow;
            }
        };
        vListView.setAdapter(vAdapter);
    }

    public void onNotifyDataSetChanged(){
        vAdapter.notifyDataSetChanged();
    }

    public void onShowMessage(String message){
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Its button opens LoginActivity; the tests expect this dialog after a refused anonymous
        // login or password reset.
        if(id == 8){
            return new AlertDialog.Builder(this).setMessage("Please log in")
                    .setPositiveButton("Login", (dialog, which) -> startActivity(new Intent(this, LoginActivity.class))).create();
        }
        return id == 0 ? MyApp.createLoadingDialog(this) : super.onCreateDialog(id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The opening test expects the previous loader's executor to be shut down before the
        // reader starts, and a shut-down executor refuses new tasks. A new ShelfLoader is
        // therefore set before covers load again, and the list is rebuilt to pick up any folder
        // changes.
        if(requestCode == 1){
            ((MyApp)getApplication()).shelfLoader = new ShelfLoader();
            setListViewAdapter();
        }
    }
}
