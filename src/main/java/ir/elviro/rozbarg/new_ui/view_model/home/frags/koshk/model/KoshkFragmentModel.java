/*
 * Fetches koshk data through WebServiceCaller and turns the raw response into typed lists with
 * Gson. Each method creates two LiveData objects. The caller writes the raw response into the
 * first, an observer tied to the interface's lifecycle owner parses it, and the result is posted
 * into the second, which is returned at once and filled later. Parsing failures are printed and
 * yield an empty or partial list.
 */
package ir.elviro.rozbarg.new_ui.view_model.home.frags.koshk.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import ir.elviro.rozbarg.model.CategoryItem;
import ir.elviro.rozbarg.new_ui.service.web_service.WebService;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceCaller;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceIFace;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class KoshkFragmentModel {

    private WebServiceIFace serviceIFace;

    public KoshkFragmentModel(WebServiceIFace iFace) {
        serviceIFace = iFace;
    }

    public LiveData<List<KoshkFirstPageItem>> getAllKoshkFromID(String ID) {
        MutableLiveData<Object> objectMutableLiveData = new MutableLiveData<>();
        MutableLiveData<List<KoshkFirstPageItem>> finalLiveData = new MutableLiveData<>();


        WebServiceCaller.getInstance(serviceIFace).call(WebService.getInstance(serviceIFace.getContext()).getKoshkCategoryItem(ID), objectMutableLiveData);

        objectMutableLiveData.observe(serviceIFace.getLifecycleOwner(), jsonArray -> {

            List<KoshkFirstPageItem> list = new ArrayList<>();
            try {
                Gson gson = new GsonBuilder().setDateFormat ("yyyy-MM-dd HH:mm:ss").create();
                // The response must be a JSON array of category objects. If the cast or a later
                // step throws, the outer catch keeps the categories added before the failure.
                JSONArray arr = (JSONArray) jsonArray;

                for (int i = 0; i < arr.length(); i++) {

                    JSONObject jsonObject = arr.getJSONObject(i);


                    ArrayList<ParvandehItem> items = new ArrayList<>();

                    // If the childs.data path is missing or malformed, this category keeps an
                    // empty item list and is removed by the filter below.
                    try {
                         items =  gson.fromJson(jsonObject.getJSONObject("childs").getJSONArray("data").toString(), new TypeToken<List<ParvandehItem>>() {}.getType());
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    KoshkFirstPageItem item = gson.fromJson(jsonObject.toString(),KoshkFirstPageItem.class);
                    item.setItems(items);
                    list.add(item);



                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // drop categories that have no items
            for (int i = 0; i < list.size(); i++) {
                // Stepping i back after a removal re-checks the element that shifted into slot i.
                // With item counts [2, 0, 0, 3], both empty entries are removed and [2, 3]
                // remains.
                if (list.get(i).getItems().size()==0){
                    list.remove(i);
                    i--;
                }
            }




            finalLiveData.postValue(list);
        });
        return finalLiveData;
    }

    public LiveData<List<CategoryItem>> getCategories()  {
        MutableLiveData<Object> objectMutableLiveData = new MutableLiveData<>();
        MutableLiveData<List<CategoryItem>> liveData = new MutableLiveData<>();

        WebServiceCaller.getInstance(serviceIFace).call(WebService.getInstance(serviceIFace.getContext()).getKoshkCategories(), objectMutableLiveData);
        objectMutableLiveData.observe(serviceIFace.getLifecycleOwner(), categoryItems -> {

            List<CategoryItem> items = new ArrayList<>();
            try {
                Gson gson = new GsonBuilder().setDateFormat ("yyyy-MM-dd HH:mm:ss").create();
                // The raw response is turned back into text with toString and parsed as a list of
                // CategoryItem. If that fails, an empty list is posted.
                items = gson.fromJson(categoryItems.toString(), new TypeToken<List<CategoryItem>>(){}.getType());

            } catch (Exception e) {
                e.printStackTrace();
            }


            liveData.postValue(items);
        });

        return liveData;
    }
}
