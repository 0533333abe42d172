#!/usr/bin/env python3
"""Stand-in for the exchange's public REST API (the real server can't be reached here).

Answers the two requests that BinanceService makes, in the exchange's JSON shapes, from a
market-data file: {"symbols": {SYMBOL: {INTERVAL: [[open time ms, open, high, low, close,
volume], ...]}}}, candles oldest first.
  GET /api/v3/ticker/price                      every symbol's price: its last close
  GET /api/v3/klines?symbol=S&interval=I        the candles of S for I, oldest first
An unknown symbol or interval gets status 400 and the exchange's error body.

Usage: python3 stubs/exchange/server.py PORT MARKET_FILE
"""
import json
import sys
from decimal import Decimal
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

UNIT_MS = {"m": 60_000, "h": 3_600_000, "d": 86_400_000, "w": 604_800_000, "M": 2_592_000_000}


def interval_ms(interval):
    return int(interval[:-1]) * UNIT_MS[interval[-1]]


def kline(candle, interval):
    open_time, open_, high, low, close, volume = candle
    quote_volume = Decimal(volume) * Decimal(close)
    return [open_time, open_, high, low, close, volume, open_time + interval_ms(interval) - 1,
            "%.8f" % quote_volume, 0, "0", "0", "0"]


def ticker_prices(symbols):
    prices = []
    for symbol, intervals in symbols.items():
        closes = [(c[0] + interval_ms(iv), c[4]) for iv, candles in intervals.items() for c in candles]
        prices.append({"symbol": symbol, "price": max(closes)[1]})
    return prices


class Handler(BaseHTTPRequestHandler):
    symbols = {}

    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        if url.path == "/api/v3/ticker/price":
            self.answer(200, ticker_prices(self.symbols))
        elif url.path == "/api/v3/klines":
            intervals = self.symbols.get(query.get("symbol"))
            if intervals is None:
                self.answer(400, {"code": -1121, "msg": "Invalid symbol."})
            elif query.get("interval") not in intervals:
                self.answer(400, {"code": -1120, "msg": "Invalid interval."})
            else:
                interval = query["interval"]
                self.answer(200, [kline(c, interval) for c in intervals[interval]])
        else:
            self.answer(404, {"code": -1000, "msg": "Unknown path."})

    def answer(self, status, body):
        data = json.dumps(body).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


def main():
    port, market_file = int(sys.argv[1]), sys.argv[2]
    with open(market_file) as f:
        Handler.symbols = json.load(f)["symbols"]
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("exchange stand-in on http://127.0.0.1:%d/" % port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
