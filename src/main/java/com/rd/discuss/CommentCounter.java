/*
 * Holds the latest comment count in one static field shared by every caller.
 */
package com.rd.discuss;

public class CommentCounter {
	   private static int count = 0;
	   /**
	    * set count
	    *
	    */
	   public static  void setCount(int num){
		   count = num;
	   }
	   /**
	    * reset
	    *
	    */
	   public static void reset(){
		   count = 0;
	   }
}
