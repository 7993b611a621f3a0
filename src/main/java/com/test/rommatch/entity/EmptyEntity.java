package com.test.rommatch.entity;

public class EmptyEntity {
}
