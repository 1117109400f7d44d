/*
 * Appends hard-coded sample beans to a caller's raw list, so screens can be filled without server
 * data.
 */
package com.brilalix.healthclub.utils;

import com.brilalix.healthclub.common.beangson.CustomerOrderdateBean;
import com.brilalix.healthclub.common.beangson.QAHomeBean;

import java.util.Calendar;
import java.util.List;

public class TestUtils {
	/**
	 * Adds one process entry stamped with the current time, the TYPE_PROCESS visit type, and fixed
	 * remark and image text. Because the list is raw, both kinds of bean can end up in the same
	 * list.
	 */
	public static void createOneProcess (List list){
		Calendar c = Calendar.getInstance();

		CustomerOrderdateBean customerOrderdateBean = new CustomerOrderdateBean();

		customerOrderdateBean.setProcessTime(c.getTime());
		customerOrderdateBean.setVisitType(CustomerOrderdateBean.TYPE_PROCESS);
		customerOrderdateBean.setProcessRemark("那个骄傲和鼓励提前鬓头IQ沃特去外婆凸起【我陪他【去撒王太平瓦罐汤就怕国家安危交给");
		customerOrderdateBean.setProcessImage("http://images.example/" +
				"image/bmember/sample_1505285936704.png@!FOODMER_S");
		list.add(customerOrderdateBean);
	}

	/**
	 * Adds one question entry whose fields are all fixed strings, with counts, income and price
	 * stored as text.
	 */
	public static void createOneQA (List list){
		QAHomeBean qaHomeBean = new QAHomeBean();
		qaHomeBean.setMemid("m0000008");
		qaHomeBean.setContent("你好我想问一下一个30多岁的人想转行做数据分析可行吗？未来大数据方向的人才缺口会不会很大？");
		qaHomeBean.setName("答题人");
		qaHomeBean.setNum("124");
		qaHomeBean.setPrice("￥9.99");
		qaHomeBean.setStatus("已回答");
		qaHomeBean.setTime("2017-11-06");
		qaHomeBean.setIncome("8.5");
		qaHomeBean.setSignature("一个30岁的人");
		qaHomeBean.setAnswernum("1569");
		qaHomeBean.setFollowernum("192716");
		list.add(qaHomeBean);
	}
}
