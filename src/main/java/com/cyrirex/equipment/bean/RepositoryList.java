/*
 * One page of knowledge base articles, with the total number of articles across all pages kept as
 * a String.
 */
package com.cyrirex.equipment.bean;

import java.util.List;

/**
 * 知识库分页列表，count 为总条数
 */
public class RepositoryList {

    public List<RepositoryBean> list;
    public String count;

    public List<RepositoryBean> getList() {
        return list;
    }

    public String getCount() {
        return count;
    }
}
