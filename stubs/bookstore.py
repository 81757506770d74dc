#!/usr/bin/env python3
"""Stand-in for the bookstore, its book download host and its cover host (not the real servers).

Run as `python3 stubs/bookstore.py PORT`; the JVM's http.proxyHost/http.proxyPort point at it, so
it gets whole URLs in the request line and routes by path. Every reply is computed from
stubs/bookstore.json, in the XML of shared/FORMAT.md.
"""
import io
import json
import os
import sys
import zipfile
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit
from xml.sax.saxutils import escape

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "bookstore.json"), encoding="utf-8") as f:
    DATA = json.load(f)
BOOKS = DATA["books"]
BY_ID = {b["id"]: b for b in BOOKS}
CHILD_OF = {c["code"]: m["code"] for m in DATA["categories"] for c in m["children"]}


def element(tag, fields, children=""):
    """One record: a child element per field that has a value, then its child records."""
    inner = "".join(f"<{k}>{escape(str(v))}</{k}>" for k, v in fields if v not in (None, ""))
    return f"<{tag}>{inner}{children}</{tag}>"


def book_xml(book, purchase_time=None):
    return element("BOOK", [
        ("BOOKID", book["id"]), ("NAME", book["name"]), ("BOOKAUTHORS", book["authors"]),
        ("COVERURL", book.get("cover")), ("BOOKURL", book["url"]), ("DESCRIPTION", book["description"]),
        ("BOOKTYPE", book["type"]), ("PRICE", book["price"]), ("PROMOTIONPRICE", book.get("promotionPrice")),
        ("PROBATIONRATE", book["probationRate"]), ("PURCHASETIME", purchase_time)])


def page(records, q):
    """`start` is the 0-based offset, `pageSize` the most records; without them, all."""
    start = int(q.get("start") or 0)
    size = q.get("pageSize")
    return records[start:start + int(size)] if size else records[start:]


def books_reply(books, q):
    return "<BOOKS>" + "".join(book_xml(b) for b in page(books, q)) + "</BOOKS>"


def free(book):
    return float(book["price"]) == 0


def by_order(books, order_type):
    if order_type == "1":
        return sorted(books, key=lambda b: b["date"], reverse=True)
    if order_type == "2":
        return sorted(books, key=lambda b: b["sold"], reverse=True)
    return books


def user(q):
    return DATA["users"].get(q.get("userId"), {"purchases": [], "cart": [], "favorites": []})


def by_column(q):
    books = BOOKS
    if q.get("columnId"):
        books = [b for b in books if int(q["columnId"]) in b["columns"]]
    if q.get("pronullprice") == "nullPrice":
        books = [b for b in books if free(b)]
    elif q.get("pronullprice") == "promotionPrice":
        books = [b for b in books if b.get("promotionPrice")]
    return books_reply(books, q)


def ranking(q):
    kind = q.get("rankType")
    books = [b for b in BOOKS if free(b)] if kind == "4" else BOOKS
    key = {"1": "sold", "2": "rating", "3": "date", "4": "sold"}[kind]
    return books_reply(sorted(books, key=lambda b: b[key], reverse=True), q)


def catagory_list(q):
    two_level = q.get("twoLevel") == "true"
    out = []
    for main in DATA["categories"]:
        children = "".join(element("CHILD", [("CHILDCATAGORYCODE", c["code"]), ("CHILDCATAGORYNAME", c["name"])])
                           for c in main["children"]) if two_level else ""
        out.append(element("CATAGORY", [("CATAGORYCODE", main["code"]), ("CATAGORYNAME", main["name"])], children))
    return "<CATAGORYS>" + "".join(out) + "</CATAGORYS>"


def book_detail(q):
    book = BY_ID.get(q.get("bookId"))
    if not book:
        return "<BOOKS></BOOKS>"
    bought = [p["time"] for p in user(q)["purchases"] if p["book"] == book["id"]]
    return "<BOOKS>" + book_xml(book, bought[0] if bought else None) + "</BOOKS>"


def rel_books(q):
    book = BY_ID.get(q.get("bookId"))
    books = [b for b in BOOKS if book and b["category"] == book["category"] and b is not book]
    return books_reply(books, q)


def search(q):
    key = q.get("key", "")
    return books_reply([b for b in BOOKS if key in b["name"] or key in b["authors"]], q)


def comments(q):
    found = sorted((c for c in DATA["comments"] if c["book"] == q.get("bookId")), key=lambda c: c["time"], reverse=True)
    records = "".join(element("COMMENT", [("USERNAME", c["user"]), ("CONTENT", c["content"]), ("TIME", c["time"])])
                      for c in page(found, q))
    return f"<COMMENTS><TOTAL>{len(found)}</TOTAL>{records}</COMMENTS>"


def column_list(q):
    out = []
    for col in DATA["columns"]:
        if str(col.get("parent")) == q.get("colId"):
            books = "".join(book_xml(b) for b in BOOKS if col["id"] in b["columns"])
            out.append(element("COLUMN", [("COLUMNID", col["id"]), ("COLUMNNAME", col["name"])], books))
    return "<COLUMNS>" + "".join(out) + "</COLUMNS>"


def bought_books(q):
    purchases = user(q)["purchases"]
    if q.get("orderType") == "1":
        purchases = sorted(purchases, key=lambda p: p["time"], reverse=True)
    records = "".join(book_xml(BY_ID[p["book"]], p["time"]) for p in page(purchases, q))
    return f"<BOOKSUM><TOTAL>{len(purchases)}</TOTAL>{records}</BOOKSUM>"


ROUTES = {
    "book/getBooksByColumId": by_column,
    "book/getBooksByRanking": ranking,
    "book/getCatagoryList": catagory_list,
    "book/getBookListByCatagoryCodeForFlipPage": lambda q: books_reply(
        by_order([b for b in BOOKS if CHILD_OF[b["category"]] == q.get("cataId")], q.get("orderType")), q),
    "book/getBookListBySeCatagoryCode": lambda q: books_reply(
        by_order([b for b in BOOKS if b["category"] == q.get("cataId")], q.get("orderType")), q),
    "book/getBookInforByBookIdAndUserId": book_detail,
    "book/getRelBooks": rel_books,
    "book/search": search,
    "hotword/getHotWordList": lambda q: "<HOTWORDS>" + "".join(
        element("HOTWORD", [("NAME", w)]) for w in DATA["hotwords"]) + "</HOTWORDS>",
    "ad/getADListByCode": lambda q: "<ADS>" + "".join(
        element("AD", [("IMAGEURL", a["image"]), ("LINKURL", a["link"])])
        for a in DATA["ads"] if a["code"] == q.get("adCode")) + "</ADS>",
    "comments/getCommentsBySIdAndBId": comments,
    "subjectbook/shelfSubject": lambda q: "<SUBJECTS>" + "".join(
        element("SUBJECT", [("SUBJECTID", s["id"]), ("SUBJECTNAME", s["name"])])
        for s in DATA["subjects"] if s["type"] == q.get("type")) + "</SUBJECTS>",
    "subjectbook/getBooksBySubject": lambda q: books_reply(
        [b for b in BOOKS if q.get("subjectId") in b["subjects"]], q),
    "book/getColumnList": column_list,
    "userBook/getUserCartByUserId": lambda q: books_reply([BY_ID[i] for i in user(q)["cart"]], q),
    "userBook/getUserFavoriteBooks": lambda q: books_reply([BY_ID[i] for i in user(q)["favorites"]], q),
    "book/getBuyBooksByuserId": bought_books,
    "userBook/selectCardBookList": lambda q: books_reply([BY_ID[i] for i in DATA["cards"].get(q.get("code"), [])], q),
}
PREFIX = "/alliance/front/"


def book_zip(book):
    out = io.BytesIO()
    with zipfile.ZipFile(out, "w") as z:
        z.writestr("book", book["text"].encode("utf-8"))
    return out.getvalue()


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.answer({})

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode("utf-8")
        self.answer(parse_qs(body, keep_blank_values=True))

    def answer(self, form):
        url = urlsplit(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        q.update({k: v[0] for k, v in form.items()})
        if url.path.startswith(PREFIX):
            route = ROUTES.get(url.path[len(PREFIX):])
            if route:
                return self.send(200, route(q).encode("utf-8"), "text/xml; charset=utf-8")
            return self.send(404, b"", "text/plain")
        name = url.path.lstrip("/")
        for book in BOOKS:
            if name == book["url"]:
                return self.send(200, book_zip(book), "application/zip")
            if name == book.get("cover"):
                with open(os.path.join(HERE, name), "rb") as f:
                    return self.send(200, f.read(), "image/png")
        self.send(404, b"", "text/plain")

    def send(self, status, body, content_type):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, format, *args):
        pass


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
