package com.ixvera.HappyYouth.ui.home;

import android.view.View;
import android.widget.TextView;

import com.ixvera.HappyYouth.AppTestBase;
import com.ixvera.HappyYouth.ui.home.bean.MasterItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * What the home tests share beside {@link AppTestBase}: the seeded accounts and where a counselor
 * stands in a list.
 */
abstract class HomeTestBase extends AppTestBase {

    /** Seeded accounts (stubs/server/data/home.json), all with the password abc123. */
    static final String USER = "13800020100", OTHER_USER = "13800020101", COUNSELOR = "13800020001", LISTENER = "13800020013";

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The ids of the listed counselors that home's seed data holds (2xxxx), in list order. */
    static List<String> homeIds(List<MasterItemBean> items) {
        List<String> ids = new ArrayList<>();
        for (MasterItemBean item : items) {
            if (String.valueOf(item.getId()).startsWith("2")) {
                ids.add(String.valueOf(item.getId()));
            }
        }
        return ids;
    }

    /** Where a counselor stands in a list. */
    static int at(List<MasterItemBean> items, String id) {
        for (int i = 0; i < items.size(); i++) {
            if (id.equals(String.valueOf(items.get(i).getId()))) {
                return i;
            }
        }
        return -1;
    }
}
