/*
 * Runs the home screen's data requests: the version check, the count of new news items, the
 * full-year calendar download, the user log and the ghamari-to-shamsi date conversion. Each web
 * call delivers its raw reply into a fresh response LiveData, and an observer bound to the service
 * interface's lifecycle owner handles that reply. Results reach callers through returned LiveData
 * or, for the calendar, through PrefManager. Parse failures in getVersion and
 * convertGhamariToShamsi go to handelWebserviceException; failures elsewhere are dropped.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.elviro.rozbarg.database.db.Database;
import ir.elviro.rozbarg.model.UpdateResult;
import ir.elviro.rozbarg.new_ui.service.web_service.WebService;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceCaller;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceIFace;
import ir.elviro.rozbarg.util.PrefManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeModel {
    private WebServiceIFace serviceIFace;
    public HomeModel(WebServiceIFace context){
        this.serviceIFace = context;
    }

    /**
     * Builds an UpdateResult from the reply. Missing "force", "has_update" or "path" keys leave
     * those fields at the defaults of UpdateResult.
     */
    public LiveData<UpdateResult> getVersion(){
        MutableLiveData<Object> response = new MutableLiveData<>();
        MutableLiveData<UpdateResult> updateResultMutableLiveData =  new MutableLiveData<>();
        WebServiceCaller.getInstance(serviceIFace).call(WebService.getInstance(serviceIFace.getContext()).checkVer(), response);
        response.observe(serviceIFace.getLifecycleOwner(),o -> {
            try {
                JSONObject jo;
                // The reply may arrive as an array, whose first element is used, or as a single
                // object.
                if(o instanceof JSONArray)
                    jo = ((JSONArray)o).getJSONObject(0);
                else
                    jo = (JSONObject) o;
                UpdateResult result = new UpdateResult();
                if(jo.has("force")){
                    result.setForce(jo.getBoolean("force"));
                }
                if(jo.has("has_update")){
                    result.setHasUpdate(jo.getBoolean("has_update"));
                }
                if(jo.has("path")){
                    result.setPath(jo.getString("path"));
                }
                updateResultMutableLiveData.postValue(result);
            }catch (Exception e){
                serviceIFace.handelWebserviceException(e);
            }
        });
        return updateResultMutableLiveData;
    }

    /**
     * Counts news items whose isNew is true. Because it observes the database query, the count is
     * posted again each time the news table changes; for example, 5 items with 2 new ones post 2.
     */
    public LiveData<Integer> getNotification(){
        MutableLiveData<Integer> notifCount = new MutableLiveData<>();
        Database.getInstance(serviceIFace.getContext()).DaoAccess().getAllNews().observe(serviceIFace.getLifecycleOwner(), newsItems -> {
            int count = 0;
            for(int i = 0; i < newsItems.size(); i++){
                if(newsItems.get(i).isNew()){
                    count++;
                }
            }
            notifCount.postValue(count);
        });
        return notifCount;
    }

    /**
     * Saves the raw reply text as the full-year calendar in PrefManager and returns nothing, so
     * callers must read the calendar from preferences.
     */
    public void getFullYearCalender(){
        MutableLiveData<Object> response = new MutableLiveData<>();
        WebServiceCaller.getInstance(serviceIFace).call(WebService.getInstance(serviceIFace.getContext()).getYearCalender(), response);
        response.observe(serviceIFace.getLifecycleOwner(), o -> {
            try {
                PrefManager.getInstance(serviceIFace.getContext()).setFullYearCalender(o.toString());
                String cal = PrefManager.getInstance(serviceIFace.getContext()).getFullYearCalender();
                new JSONArray(cal).get(0);
            }catch (Exception ignored){}
        });
    }
    /**
     * Sends the user log. The empty observer means the reply is ignored.
     */
    public void sendUserLog(){
        MutableLiveData<Object> response = new MutableLiveData<>();
        WebServiceCaller.getInstance(serviceIFace).call(WebService.getInstance(serviceIFace.getContext()).userLog(), response);
        response.observe(serviceIFace.getLifecycleOwner(), o -> {
        });
    }

    /**
     * Passes y, m and d to convertDay and posts the reply's "shamsi" string. A missing key throws
     * and is reported instead of posted.
     */
    public LiveData<String> convertGhamariToShamsi(int y,int m,int d){
        MutableLiveData<Object> response = new MutableLiveData<>();
        MutableLiveData<String> shamsiDate = new MutableLiveData<>();
        WebServiceCaller.getInstance(serviceIFace).call(WebService.getInstance(serviceIFace.getContext()).convertDay(y,m,d), response);
        response.observe(serviceIFace.getLifecycleOwner(), o -> {
            try {
                JSONObject jo;
                if(o instanceof JSONArray)
                    jo = ((JSONArray)o).getJSONObject(0);
                else
                    jo = (JSONObject) o;
                shamsiDate.postValue(jo.getString("shamsi"));
            }catch (Exception e){
                serviceIFace.handelWebserviceException(e);
            }
        });
        return shamsiDate;
    }


}
