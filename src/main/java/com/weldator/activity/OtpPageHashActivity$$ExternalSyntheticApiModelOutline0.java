package com.weldator.activity;
