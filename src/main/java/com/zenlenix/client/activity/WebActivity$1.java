package com.zenlenix.client.activity;

/* synthetic */class WebActivity$1 {
}
