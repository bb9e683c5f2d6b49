/*
 * ArrayList of FriendItem that also carries paging state: total pages, current page index, and
 * whether more pages remain (true at first).
 */
package com.rd.media.modal;

import java.util.ArrayList;

public class VideoItemList extends ArrayList<FriendItem> {

   public int totalPages;
   public int pageIndex;
   public boolean hasMore = true;

}
