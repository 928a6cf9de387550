/*
 * Turns the channel-detail web service reply into one ChannelParentItem and delivers it through
 * LiveData. The raw reply arrives in an internal LiveData whose observer, tied to the service
 * interface's lifecycle owner, does the parsing. The first array element becomes the parent
 * through Gson. Each entry of producerLessons.data becomes a child, and its podcasts.data entries
 * become Lesson rows carrying their first attachment. Children without podcasts are dropped, the
 * child list is reversed, and the result is posted. A failure in the outer parse posts null
 * instead.
 */
package ir.elviro.rozbarg.new_ui.view_model.detail.chennel.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.elviro.rozbarg.model.AttachmentItem;
import ir.elviro.rozbarg.new_ui.service.web_service.WebService;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceCaller;
import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceIFace;
import ir.elviro.rozbarg.new_ui.view_model.detail.common.CommentModel;
import ir.elviro.rozbarg.util.GsonBuilder;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChannelDetailModel extends CommentModel {

    public ChannelDetailModel(WebServiceIFace context) {
        super(context);
    }



    public LiveData<ChannelParentItem> getChannelDetail(String id) {
        MutableLiveData<ChannelParentItem> live;
        MutableLiveData<Object> liveRow = new MutableLiveData<>();
        live = new MutableLiveData<>();

        // The request starts before the observer is attached; because liveRow is LiveData, a value
        // stored before observe() is still delivered once the owner is active.
        WebServiceCaller.getInstance(serviceIFace).call(WebService.getInstance(serviceIFace.getContext()).getChannelDetail(id), liveRow);

        liveRow.observe(serviceIFace.getLifecycleOwner(), result -> {

            try {

                // A result that is not a JSONArray, or an empty array, throws here and ends in the
                // outer catch, which posts null.
                JSONArray resultArray = (JSONArray) result;
                JSONObject resultObject = resultArray.getJSONObject(0);


                ChannelParentItem parentItem = GsonBuilder.getInstance().fromJson(resultObject.toString(), ChannelParentItem.class);
                try {
                    // Errors inside this block stop processing at the failing child, but children
                    // added before it are kept and the parent is still posted.
                    JSONArray childArray = resultObject.getJSONObject("producerLessons").getJSONArray("data");

                    for (int i = 0; i < childArray.length(); i++) {

                        ChannelChildItem childItem = GsonBuilder.getInstance().fromJson(childArray.getJSONObject(i).toString(), ChannelChildItem.class);
                        if (childArray.getJSONObject(i).has("podcasts") &&
                                childArray.getJSONObject(i).getJSONObject("podcasts").has("data") &&
                                childArray.getJSONObject(i).getJSONObject("podcasts").getJSONArray("data").length() > 0) {
                            JSONArray podcastsArray = childArray.getJSONObject(i).getJSONObject("podcasts").getJSONArray("data");

                            for (int j = 0; j < podcastsArray.length(); j++) {

                                ChannelDetailListItem itemPodcast = new ChannelDetailListItem();

                                itemPodcast.setType(ChannelItemType.Lesson);
                                itemPodcast.setName(podcastsArray.getJSONObject(j).getString("title"));

                                ChannelLessonItem lessonItem = GsonBuilder.getInstance().fromJson(podcastsArray.getJSONObject(j).toString(), ChannelLessonItem.class);
                                if (podcastsArray.getJSONObject(j).has("attachments") &&
                                        podcastsArray.getJSONObject(j).getJSONObject("attachments").has("data") &&
                                        podcastsArray.getJSONObject(j).getJSONObject("attachments").getJSONArray("data").length() > 0) {

                                    // Only the first attachment is kept. Its payload is set to the
                                    // lesson's ID so the attachment can be traced back to its
                                    // lesson.
                                    lessonItem.setAttachment(GsonBuilder.getInstance().fromJson(podcastsArray.getJSONObject(j).getJSONObject("attachments").getJSONArray("data").getJSONObject(0).toString(), AttachmentItem.class));
                                    lessonItem.getAttachment().setPayload(lessonItem.getID());
                                }
                                // Every lesson inherits the parent's web link rather than reading
                                // one from its own JSON.
                                lessonItem.setWebLink(parentItem.getWebLink());
                                itemPodcast.setItem(lessonItem);
                                itemPodcast.setName(podcastsArray.getJSONObject(j).getString("title"));
                                childItem.addChannelDetailListItem(itemPodcast);
                            }

                        }

                        // Only children with at least one podcast row reach the parent, so an
                        // empty podcasts.data drops the whole child.
                        if (childItem.getPodcasts().size() > 0)
                            parentItem.addChildItem(childItem);
                    }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }

                // Reverses the list from getChildItems in place, even after an inner failure. For
                // example, children A, B and C come out as C, B and A.
                Collections.reverse(parentItem.getChildItems());
                // postValue hands the result to the main thread, so observers of the returned
                // LiveData see it after the callback returns.
                live.postValue(parentItem);
            } catch (Exception ex) {
                live.postValue(null);
            }

        });

        return live;
    }

}
