/*
 * Dialog for picking big categories and, within each, small sub-categories from a list of
 * HeavyTypeBig. initDialog parses the preselected comma-separated IDs into a map from big-category
 * name to selected small IDs, adds one big button per category and shows the first category's
 * small buttons. Clicking a big button rebuilds the small buttons from that map, and small-button
 * clicks edit the map's list for the current big name. saveHeavyData then flattens the map into
 * the two ID lists returned by the getters. setSaveButtonClickListener has to be called before
 * initDialog, because the save button's listener is attached there.
 */
package com.selvono.rxb.home.evaluation;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.selvono.rxb.R;
import com.selvono.rxb.home.beans.HeavyTypeBig;
import com.selvono.rxb.home.beans.HeavyTypeSmall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentCareDialog extends Dialog implements ToggleButtonGroupView.OnButtonClickListener, ToggleButtonGroupView.SmallButtonClickListener {

    //全部大类型数据
    private List<HeavyTypeBig> allData;
    // 每个大类型对应已选小类型ID的映射
    private Map<String, List<Integer>> bigCategoryToSelectedSmallIds = new HashMap<>();
    // 大类型名称到大类型的映射
    private Map<String, HeavyTypeBig> bigCategoryMap;
    //保存大、小类型所需要的数据集合
    private List<Integer> heavySmallIds = new ArrayList<>();
    /**
     * Together with heavySmallIds, this is the output of saveHeavyData, cleared and refilled on
     * each call; the getters hand out these same list objects.
     */
    private List<Integer> heavyBigIds = new ArrayList<>();
    // 当前所在栏目
    private String currentBigTypeName = "";

    //大类型按钮
    private ToggleButtonGroupView toggleButtonGroupView;
    //小类型按钮
    private ToggleButtonGroupView toggleButtonChildrenView;
    //小类型按钮(超过7个时显示)
    private ToggleButtonGroupView toggleButtonChildrenView2;
    //保存按钮
    private Button btnSaveHeavy;
    //保存按钮的监听
    private View.OnClickListener listener;

    public StudentCareDialog(Context context) {
        super(context);
    }

    /**
     * @param heavySmallIds      全部大类型数据
     * @param heavyBigIds        已选大类型ID，逗号分隔
     * @param checkHeavySmallIds 已选小类型ID，逗号分隔
     */
    public void initDialog(List<HeavyTypeBig> heavySmallIds,
                           final String heavyBigIds,
                           final String checkHeavySmallIds) {
        // The content view must be set before the findViewById calls below can find the group
        // views.
        setContentView(R.layout.student_care_dialog_layout);
        // Assigned before initCategoryMap, which iterates allData. The list must have at least one
        // entry, since its first entry is read below.
        this.allData = heavySmallIds;
        //创建map集合
        initCategoryMap(heavyBigIds, checkHeavySmallIds);
        toggleButtonGroupView = findViewById(R.id.toggleFatherGroupView);
        toggleButtonChildrenView = findViewById(R.id.toggleChildrenGroupView);
        toggleButtonChildrenView2 = findViewById(R.id.toggleChildrenGroupView2);
        btnSaveHeavy = findViewById(R.id.btnHeavySave);
        toggleButtonGroupView.setOnButtonClickListener(this);
        toggleButtonChildrenView.setSmallButtonClickListener(this);
        toggleButtonChildrenView2.setSmallButtonClickListener(this);
        // Attaches whatever listener is stored at this moment; a later setSaveButtonClickListener
        // call does not reach the button.
        btnSaveHeavy.setOnClickListener(listener);
        //默认动态添加大类型按钮
        for (int i = 0; i < heavySmallIds.size(); i++) {
            // Big buttons carry no HeavyTypeSmall; their clicks reach onButtonClick with the
            // button text as the category name.
            toggleButtonGroupView.addButton(heavySmallIds.get(i).getBigName(), View.generateViewId(), false, null);
        }

        //默认显示第一个大类型的小类型按钮
        String firstBigName = heavySmallIds.get(0).getBigName();
        // Setting the name here means small-button clicks made before any big-button click are
        // filed under the first category.
        currentBigTypeName = firstBigName;
        // A first category without a small list stops here and leaves both small groups empty.
        if (heavySmallIds.get(0).getSmallList() == null) {
            return;
        }
        for (int i = 0; i < heavySmallIds.get(0).getSmallList().size(); i++) {
            //获取Id默认点开后看是否有匹配的,有就是选中状态
            int heavyTypeSmallId = heavySmallIds.get(0).getSmallList().get(i).getHeavyTypeSmallId();
            //前7个放第一组，其余放第二组
            if (i > 6) {
                // Indexes 0 to 6 go to the first group and the rest to the second. Visibility is
                // set on every pass, so the last item decides it: nine items leave the second
                // group visible, five leave it gone.
                toggleButtonChildrenView2.setVisibility(View.VISIBLE);
                // Preselection for the first big type's buttons is read from the map entry keyed
                // by that big type's name.
                if (bigCategoryToSelectedSmallIds.get(firstBigName) != null) {
                    if (bigCategoryToSelectedSmallIds.get(firstBigName).contains(heavyTypeSmallId)) {
                        toggleButtonChildrenView2.addButton(heavySmallIds.get(0).getSmallList().get(i).getSmallName(), View.generateViewId(), true, heavySmallIds.get(0).getSmallList().get(i));
                    } else {
                        toggleButtonChildrenView2.addButton(heavySmallIds.get(0).getSmallList().get(i).getSmallName(), View.generateViewId(), false, heavySmallIds.get(0).getSmallList().get(i));
                    }
                } else {
                    toggleButtonChildrenView2.addButton(heavySmallIds.get(0).getSmallList().get(i).getSmallName(), View.generateViewId(), false, heavySmallIds.get(0).getSmallList().get(i));
                }
            } else {
                toggleButtonChildrenView2.setVisibility(View.GONE);
                if (bigCategoryToSelectedSmallIds.get(firstBigName) != null) {
                    if (bigCategoryToSelectedSmallIds.get(firstBigName).contains(heavyTypeSmallId)) {
                        toggleButtonChildrenView.addButton(heavySmallIds.get(0).getSmallList().get(i).getSmallName(), View.generateViewId(), true, heavySmallIds.get(0).getSmallList().get(i));
                    } else {
                        toggleButtonChildrenView.addButton(heavySmallIds.get(0).getSmallList().get(i).getSmallName(), View.generateViewId(), false, heavySmallIds.get(0).getSmallList().get(i));
                    }
                } else {
                    toggleButtonChildrenView.addButton(heavySmallIds.get(0).getSmallList().get(i).getSmallName(), View.generateViewId(), false, heavySmallIds.get(0).getSmallList().get(i));
                }

            }
        }
    }

    /**
     * @param heavyBigIds        已选大类型ID，逗号分隔
     * @param checkHeavySmallIds 已选小类型ID，逗号分隔
     */
    private void initCategoryMap(String heavyBigIds, final String checkHeavySmallIds) {

        // Example: big IDs "1,3" and small IDs "10, 12,x" parse to [1, 3] and [10, 12]. If big 1
        // owns smalls 10 and 11, its name maps to [10].
        List<Integer> heavyBigs = convertStringToIntegerList(heavyBigIds);
        List<Integer> checkSmalls = convertStringToIntegerList(checkHeavySmallIds);
        // Cleared so that a repeated initDialog call keeps no entries from the earlier one.
        bigCategoryToSelectedSmallIds.clear();
        // 遍历所有大类型
        for (HeavyTypeBig heavyType : allData) {
            // Only preselected big categories get an entry, and a selected small ID is kept only
            // under the big category that owns it.
            if (heavyBigs.contains(heavyType.getHeavyTypeBigId())) {  // 只处理在heavyBigIds中的大类型
                List<Integer> smallIds = new ArrayList<>();
                // 遍历该大类的所有小类型
                for (HeavyTypeSmall heavyTypeSmall : heavyType.getSmallList()) {
                    if (checkSmalls.contains(heavyTypeSmall.getHeavyTypeSmallId())) {
                        smallIds.add(heavyTypeSmall.getHeavyTypeSmallId());
                    }
                }
                // 更新大类型对应的已选小类型ID列表
                bigCategoryToSelectedSmallIds.put(heavyType.getBigName(), smallIds);
            }

        }
        //初始化映射表
        bigCategoryMap = new HashMap<>();

        // Names are the keys, so when two categories share a name the later one replaces the
        // earlier.
        for (HeavyTypeBig big : allData) {
            bigCategoryMap.put(big.getBigName(), big);
        }
    }


    /**
     * Output follows the order of allData, not click order. A big ID is added only when its list
     * is non-empty, so a category whose small choices were all cleared drops out.
     */
    public void saveHeavyData(){
        // 清除之前的选择
        heavyBigIds.clear();
        heavySmallIds.clear();

        // 收集所有大类别的选择并更新小类别选择列表
        for (HeavyTypeBig big : allData) {
            String currentBigName = big.getBigName();
            // 获取当前大类别已选的小类型ID
            List<Integer> smallMapList =
                    bigCategoryToSelectedSmallIds.get(currentBigName);
            if (smallMapList != null && !smallMapList.isEmpty()) {
                heavyBigIds.add(big.getHeavyTypeBigId());
                heavySmallIds.addAll(smallMapList);
            }
        }
    }

    /**
     * 判断小按钮是否被选中
     */
    private boolean isSmallTypeSelected(HeavyTypeSmall smallType) {
        // Checks by display name in both groups, since a small type sits in one or the other
        // depending on its index.
        return toggleButtonChildrenView.isButtonSelected(smallType.getSmallName()) ||
                toggleButtonChildrenView2.isButtonSelected(smallType.getSmallName());
    }

    /**
     * 保存当前小按钮选择状态
     */
    private void saveCurrentSmallSelections() {
        // Reads the on-screen state back from the button groups, so it must run after the current
        // category's buttons have been built.
        String currentBigName = getCurrentBigCategoryName();
        if (currentBigName == null) return;

        // 获取当前大类的所有小类型
        HeavyTypeBig currentBigType = bigCategoryMap.get(currentBigName);

        // 收集当前被选择的小ID
        List<Integer> selectedSmallIds = new ArrayList<>();
        for (HeavyTypeSmall smallType : currentBigType.getSmallList()) {
            if (isSmallTypeSelected(smallType)) {
                selectedSmallIds.add(smallType.getHeavyTypeSmallId());
            }
        }

        // 保存选择结果
        bigCategoryToSelectedSmallIds.put(currentBigName, selectedSmallIds);
    }

    /**
     * Rebuilding first matters: the buttons then show the stored list for the new category, and
     * saving reads that state back under the new name. Saving first would store the previous
     * category's screen under the new name.
     */
    @Override
    public void onButtonClick(int viewId, String viewName) {
        // 记录当前大类
        currentBigTypeName = viewName;
        // 1. 更新显示小按钮
        HeavyTypeBig bigType = bigCategoryMap.get(viewName);
        if (bigType != null) {
            updateSmallButtons(bigType);
        }
        // 2. 保存当前小按钮选择状态到大类映射
        saveCurrentSmallSelections();
    }

    /**
     * 更新小按钮显示和状态
     */
    private void updateSmallButtons(HeavyTypeBig bigType) {
        // 获取该大类已选状态（默认空集合）
        List<Integer> selectedSmallIdList = bigCategoryToSelectedSmallIds.get(bigType.getBigName());
        if(selectedSmallIdList==null){
            selectedSmallIdList = new ArrayList<>();
        }
        // Both groups are emptied before refilling so that the previous category's buttons do not
        // remain.
        toggleButtonChildrenView.removeAllViews();
        toggleButtonChildrenView2.removeAllViews();
        // 动态添加小按钮
        for (int i = 0; i < bigType.getSmallList().size(); i++) {
            HeavyTypeSmall smallType = bigType.getSmallList().get(i);
            // 判断当前小按钮是否被选中
            boolean isSelected = selectedSmallIdList.contains(smallType.getHeavyTypeSmallId());
            // 添加按钮并设置状态
            int id = View.generateViewId();
            // Same split as initDialog: the first seven go to the first group and the rest to the
            // second, and the last item decides the second group's visibility.
            if (i > 6) {
                toggleButtonChildrenView2.setVisibility(View.VISIBLE);
                toggleButtonChildrenView2.addButton(smallType.getSmallName(), id,
                        isSelected, smallType);
            } else {
                toggleButtonChildrenView2.setVisibility(View.GONE);
                toggleButtonChildrenView.addButton(smallType.getSmallName(), id,
                        isSelected, smallType);
            }
        }
    }


    @Override
    public void onSmallButtonClick(HeavyTypeSmall smallType, boolean isSelected) {
        // 获取当前大类名称
        String currentBigName = getCurrentBigCategoryName();
        if (currentBigName == null) return;

        // 获取该大类已选的小ID列表
        List<Integer> selectedSmallIds = bigCategoryToSelectedSmallIds.get(currentBigName);
        // The new list is stored before it is filled, so the add below persists in the map; this
        // is how a category that was not preselected gets its first entry.
        if (selectedSmallIds == null) {
            selectedSmallIds = new ArrayList<>();
            bigCategoryToSelectedSmallIds.put(currentBigName, selectedSmallIds);
        }
        // 根据按钮状态更新列表
        if (isSelected) {
            if (!selectedSmallIds.contains(smallType.getHeavyTypeSmallId())) {
                selectedSmallIds.add(smallType.getHeavyTypeSmallId());
            }
        } else {
            // Integer.valueOf selects remove(Object), which removes the ID by value; a plain int
            // would call remove(int) and remove by index.
            selectedSmallIds.remove(Integer.valueOf(smallType.getHeavyTypeSmallId()));

        }
    }

    public List<Integer> convertStringToIntegerList(String ids) {
        // Null or empty input gives an empty list. Each part is trimmed and parsed, and parts that
        // fail, including empty ones, are skipped, e.g. "3, 5,,x" gives [3, 5].
        if (ids == null) {
            return new ArrayList<>();
        }
        if (ids.isEmpty()) {
            return new ArrayList<>();
        }
        // 以英文逗号为分隔符
        String[] idsArray = ids.split(",");
        List<Integer> result = new ArrayList<>();
        for (String id : idsArray) {
            try {
                // 去除可能存在的空白字符
                id = id.trim();
                // 将每个字符串转换为Integer并添加到结果List中
                result.add(Integer.parseInt(id));
            } catch (NumberFormatException e) {
                // 跳过无效值
            }
        }
        return result;
    }

    // 获取当前大类名称
    private String getCurrentBigCategoryName() {
        return currentBigTypeName;
    }

    public void setSaveButtonClickListener(View.OnClickListener listener1) {
        listener = listener1;
    }

    /**
     * Returns the list that saveHeavyData refills, so read it after saving.
     */
    public List<Integer> getHeavySmallIds() {
        return heavySmallIds;
    }

    public List<Integer> getHeavyBigIds() {
        return heavyBigIds;
    }
}
