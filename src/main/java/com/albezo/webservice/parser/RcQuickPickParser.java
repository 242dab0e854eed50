/*
 * Stores a nested quick pick menu tree in local storage one level at a time, each through a batch
 * call on the ControllerQuickPick singleton. The whole menu list goes first, then each menu's page
 * list, then each page's detail list, so a parent list is always written before its children. A
 * null or empty list at any level is skipped without error, so a menu with no pages or a page with
 * no details adds nothing below it.
 */
package com.albezo.webservice.parser;

import com.albezo.webservice.db.controller.ControllerQuickPick;
import com.albezo.webservice.db.entity.QuickPickMenuEntity;
import com.albezo.webservice.db.entity.QuickPickPageDetailsEntity;
import com.albezo.webservice.db.entity.QuickPickPageEntity;

import java.util.List;

class RcQuickPickParser {

	private static final String TAG = RcQuickPickParser.class.getSimpleName();

	public static void parseQuickPickResponse(List<QuickPickMenuEntity> quickPickMenuList) {

		if (quickPickMenuList != null) {
			if (quickPickMenuList.size() > 0) {
				/** Insert Quick Menu List to DB **/
				ControllerQuickPick.getInstance().insertQuickPickMenuList(quickPickMenuList);
				for (QuickPickMenuEntity qpMenu : quickPickMenuList) {
					final List<QuickPickPageEntity> pageList = qpMenu.getQuickPickPages();
					if (pageList != null) {
						if (pageList.size() > 0) {

							/** Insert Quick Menu Page List to DB **/
							ControllerQuickPick.getInstance().insertQuickPickPageList(pageList);
							for (QuickPickPageEntity qpPage : pageList) {

								final List<QuickPickPageDetailsEntity> pageDetailList = qpPage.getQuickPickPageDetails();
								if (pageDetailList != null) {
									if (pageDetailList.size() > 0) {

										/** Insert Quick Menu Page Detail List to DB **/
										ControllerQuickPick.getInstance().insertAllQuickPickPageDetails(pageDetailList);
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
