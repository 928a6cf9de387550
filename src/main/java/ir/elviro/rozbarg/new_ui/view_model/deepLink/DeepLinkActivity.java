/*
 * A screen that forwards a link to ActivityStarter and closes at once. It prefers a non-empty link
 * extra, such as the one NotifService sets, and otherwise reads the intent's data URI, cutting off
 * the site prefix so that only the path is passed on.
 */
package ir.elviro.rozbarg.new_ui.view_model.deepLink;

import android.os.Bundle;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.new_ui.ParentActivity;
import ir.elviro.rozbarg.util.ActivityStarter;

public class DeepLinkActivity extends ParentActivity {

  private boolean isBackClickable = false;

  
  @Override
  public void setUniversalMediaPlayer() {

  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_deep_link);

    if(getIntent()!=null && getIntent().getExtras()!=null && getIntent().getExtras().getString("link", "").length()>0){
      ActivityStarter.startActivity(this, getIntent().getExtras().getString("link", ""));

    }else{
      getLink();
    }

    isBackClickable = true;
    // The page closes right after forwarding, so it stays on screen only briefly.
    finish();

  }


  private void getLink(){
    String link = getIntent().getDataString();
    // strip the site prefix and the following slash
    if(link!=null && link.startsWith("http://www.newsapp.example")){
      link = link.substring(27);
    }
    if(link!=null){
      ActivityStarter.startActivity(this, link);
    }
  }


  @Override
  public void onBackPressed() {
    // back only closes the page once the link has been handled
    if(isBackClickable) finish();
  }
}
