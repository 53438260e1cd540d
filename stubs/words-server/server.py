#!/usr/bin/env python3
# Stand-in for the app's words API server (the maker's server is not reachable here): serves
# words.json in pages of 20 and builds random ten-question quizzes from the same words.
"""Words API stand-in.

GET /api/spanish/words/{year}/{month}/{day}/{token} -> {"data": [up to 20 words from index token]}
GET /api/spanish/words/quiz                         -> {"questions": [10 questions]}
Anything else answers 404.

Usage: python3 server.py [--port N] [--words FILE]   (binds 127.0.0.1, default port 8080)
"""
import argparse
import json
import os
import random
import re
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit

PAGE_SIZE = 20
QUIZ_LENGTH = 10
OPTION_COUNT = 4

WORDS_PATH = re.compile(r"^/api/spanish/words/(\d{1,4})/(\d{1,2})/(\d{1,2})/(\d+)/?$")
QUIZ_PATH = re.compile(r"^/api/spanish/words/quiz/?$")


def load_words(path):
    with open(path, encoding="utf-8") as f:
        words = json.load(f)
    if isinstance(words, dict):
        words = words.get("words")
    if not isinstance(words, list) or len(words) < OPTION_COUNT:
        raise ValueError("%s must hold a list of at least %d words" % (path, OPTION_COUNT))
    return words


def words_page(words, token):
    """The words from index token on, PAGE_SIZE at most; an empty list past the end."""
    return words[token:token + PAGE_SIZE]


def build_quiz(words, rng):
    """QUIZ_LENGTH questions: a word's first meaning, four distinct words shuffled, the word as answer."""
    all_words = list(dict.fromkeys(w["word"] for w in words))
    by_word = {}
    for w in words:
        by_word.setdefault(w["word"], w)
    answers = rng.sample(all_words, min(QUIZ_LENGTH, len(all_words)))
    questions = []
    for answer in answers:
        others = rng.sample([x for x in all_words if x != answer], OPTION_COUNT - 1)
        options = others + [answer]
        rng.shuffle(options)
        questions.append({
            "meaning": by_word[answer]["meanings"][0]["meaning"],
            "options": options,
            "answer": answer,
        })
    return questions


class WordsHandler(BaseHTTPRequestHandler):
    server_version = "WordsServerStandIn/1.0"

    def do_GET(self):
        # Retrofit may send a doubled slash if the base URL and the path both carry one.
        path = re.sub(r"/{2,}", "/", urlsplit(self.path).path)
        if QUIZ_PATH.match(path):
            self.send_json(200, {"questions": build_quiz(self.server.words, self.server.rng)})
            return
        m = WORDS_PATH.match(path)
        if m:
            token = int(m.group(4))
            self.send_json(200, {"data": words_page(self.server.words, token)})
            return
        self.send_json(404, {"error": "not found", "path": path})

    def send_json(self, status, payload):
        body = json.dumps(payload, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, fmt, *args):
        if not self.server.quiet:
            sys.stderr.write("words-server: %s %s\n" % (self.address_string(), fmt % args))


def main(argv=None):
    here = os.path.dirname(os.path.abspath(__file__))
    parser = argparse.ArgumentParser(description="Words API stand-in server")
    parser.add_argument("--port", type=int, default=8080, help="port on 127.0.0.1 (default 8080)")
    parser.add_argument("--words", default=os.path.join(here, "words.json"), help="words data file")
    parser.add_argument("--quiet", action="store_true", help="do not log requests")
    args = parser.parse_args(argv)

    server = ThreadingHTTPServer(("127.0.0.1", args.port), WordsHandler)
    server.daemon_threads = True
    server.words = load_words(args.words)
    server.rng = random.SystemRandom()
    server.quiet = args.quiet
    host, port = server.server_address[:2]
    print("words-server listening on http://%s:%d/ (%d words)" % (host, port, len(server.words)), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
